package unnamed;

/** Receives the result of an asynchronous step. */
public interface AdCallback2<T> {
    void onResult(T result);
}
