package unnamed;

/** Base of the status callbacks. */
public interface BaseCallback {
}
