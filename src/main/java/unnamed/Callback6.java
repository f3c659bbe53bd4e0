package unnamed;

/** Receives one result. */
public interface Callback6<T> {
    void onResult(T result);
}
