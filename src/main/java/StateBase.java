/**
 * Root state type; its constructor ignores value and stores nothing per instance.
 */
class StateBase {
    static long creationTime;
    public static int count;

    StateBase(int value) {
    }
}
