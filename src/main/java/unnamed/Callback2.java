package unnamed;

/**
 * Callback interface for asynchronous operations
 * @param <T> The type of data returned on success
 */
public interface Callback2<T> {
    /**
     * Called when the operation is successful
     * @param result The result data
     */
    void onSuccess(T result);
    
    /**
     * Called when an error occurs
     * @param error Error message describing what went wrong
     */
    void onError(String error);
}
