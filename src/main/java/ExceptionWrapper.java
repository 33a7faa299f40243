/**
 * Unchecked exception that pairs a context message with the throwable it wraps as cause.
 */
class ExceptionWrapper extends RuntimeException {

    ExceptionWrapper(String message, Throwable cause) {
        super(message, cause);
    }

    static ExceptionWrapper wrap(Throwable ex, String context) {
        // Arguments are swapped here, since the constructor takes the message first and the cause
        // second.
        return new ExceptionWrapper(context, ex);
    }
}
