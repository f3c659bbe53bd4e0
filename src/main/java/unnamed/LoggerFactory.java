/*
 * Singleton whose createSink answers AdRequest.create().build(), called anew on each request.
 */
package unnamed;

/** Makes the default log form. */
public final class LoggerFactory {
    private static final LoggerFactory INSTANCE = new LoggerFactory();

    public static LoggerFactory getInstance() { return INSTANCE; }

    public LogSink createSink() { return AdRequest.create().build(); }
}
