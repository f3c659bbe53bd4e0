/*
 * The flag is volatile so that a write on one thread is seen on others, and nothing resets it.
 */
package unnamed;

/** Marks the SDK as started. */
public final class InitNotifier {
    private static final InitNotifier INSTANCE = new InitNotifier();
    private volatile boolean initialized;

    public static InitNotifier getInstance() { return INSTANCE; }

    public void notifyInitialized() { initialized = true; }
}
