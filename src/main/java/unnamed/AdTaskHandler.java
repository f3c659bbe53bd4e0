/*
 * Declares a handler with an availability check, task creation, and prepare, reset, cancel and
 * dismiss calls.
 */
package unnamed;

public interface AdTaskHandler {
    boolean isAvailable();

    void dismiss();

    Runnable createTask();

    void prepare();

    void reset();

    void cancel();
}
