/**
 * StateBase subclass holding one untyped handle, where initCipher stores the Cipher.
 */
class CipherSlot extends StateBase {
    Object handle;

    CipherSlot(int value) {
        super(value);
    }
}
