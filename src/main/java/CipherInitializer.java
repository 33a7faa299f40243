/*
 * Prepares a javax.crypto Cipher in decrypt mode from raw key bytes and an IV, and stores it in
 * the CipherSlot the caller passes in. The algorithm names and the error text come from strings
 * that are decoded once when the class loads. The static block also builds a shared CipherSlot
 * whose handle holds a decoded string.
 */
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class CipherInitializer extends CipherSlot {
    /**
     * Goes up on every initCipher call, including calls that return null or throw.
     */
    static int initCount;
    Object cipherRef;
    static StateBase instance;
    /**
     * Index 0 names the Cipher transformation and index 1 the key algorithm; indexes 2 to 4 build
     * the error message.
     */
    private static final String[] decodedStrings = new String[]{decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))};

    static {
        CipherSlot slot = new CipherSlot(49);
        slot.handle = decodeString(decodeChars(""));
        instance = slot;
    }

    static final StateBase initCipher(byte[] keyBytes, StateBase state, byte[] iv, byte lengthMarker) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            ++initCount;
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, decodedStrings[1]);
            // Only markers of -2 or below set up a cipher; -1 or 0 returns null and leaves state
            // untouched.
            if (lengthMarker > -2) {
                return null;
            } else {
                ((CipherSlot)state).handle = Cipher.getInstance(decodedStrings[0]);
                ((Cipher)((CipherSlot)state).handle).init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                return state;
            }
        } catch (RuntimeException ex) {
            // A state that is not a CipherSlot fails its cast as a ClassCastException and is
            // wrapped here. The message shows each argument only as a null or non-null marker,
            // plus the numeric marker. Checked exceptions from getInstance and init pass through
            // unwrapped.
            throw ExceptionWrapper.wrap(ex, decodedStrings[2]+(keyBytes != null ? decodedStrings[3] : decodedStrings[4])+','+(state != null ? decodedStrings[3] : decodedStrings[4])+','+(iv != null ? decodedStrings[3] : decodedStrings[4])+','+lengthMarker+')');
        }
    }

    CipherInitializer(int value) {
        super(value);
    }


    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();

        if (chars.length < 2) {
            // A one-char array is XORed with 70 here and again with 45 in decodeString, a net XOR
            // of 107.
            chars[0] = (char)(chars[0] ^ 70);
        }

        return chars;
    }

    // XOR-decodes the characters with a rotating five-value mask
    private static String decodeString(char[] chars) {

        for(int varIndex = 0; chars.length > varIndex; ++varIndex) {
            int mask;
            switch (varIndex % 5) {
                case 0:
                    mask = 45;
                    break;
                case 1:
                    mask = 103;
                    break;
                case 2:
                    mask = 47;
                    break;
                case 3:
                    mask = 50;
                    break;
                default:
                    mask = 70;
            }
            chars[varIndex] = (char) (chars[varIndex] ^ mask);
        }
        // Interning makes equal decoded strings share one instance.
        return (new String(chars)).intern();
    }
}
