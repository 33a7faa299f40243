/**
 * The static initializer builds a CipherSlot with value 49, puts a decoded string in its handle
 * and keeps the slot in holder. Decoding XORs each char with a mask that repeats every five
 * positions (79, 79, 106, 77, 81). A one-char input is first XORed with 81 in decodeChars, so its
 * first char nets 79 XOR 81 = 30.
 */
final class StringDecoder {
    static String decodedText;
    static StateBase holder;
    static int counter;

    static {
        CipherSlot slot = new CipherSlot(49);
        slot.handle = decodeString(decodeChars(""));
        holder = slot;
    }

    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 81);
        }

        return chars;
    }

    // XOR-decodes the characters with a rotating five-value mask
    private static String decodeString(char[] chars) {

        for(int varIndex = 0; chars.length > varIndex; ++varIndex) {
            int mask;
            switch (varIndex % 5) {
                case 0:
                    mask = 79;
                    break;
                case 1:
                    mask = 79;
                    break;
                case 2:
                    mask = 106;
                    break;
                case 3:
                    mask = 77;
                    break;
                default:
                    mask = 81;
            }
            chars[varIndex] = (char) (chars[varIndex] ^ mask);

        }
        return (new String(chars)).intern();
    }
}
