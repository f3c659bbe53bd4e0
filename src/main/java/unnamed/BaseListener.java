package unnamed;

/** Base of the listener interfaces of the content and ad parts. */
public interface BaseListener {
    void onLoadedError(String msg);
}
