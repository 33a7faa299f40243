/**
 * CipherInitializer subclass that adds an untyped auxRef; its constructor only forwards value.
 */
class ExtendedCipherInitializer extends CipherInitializer {
    Object auxRef;

    ExtendedCipherInitializer(int value) {
        super(value);
    }
}
