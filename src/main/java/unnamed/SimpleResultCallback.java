/*
 * Callback for an operation's outcome: success carries nothing, failure carries a message.
 */
package unnamed;

public interface SimpleResultCallback {
    void onSuccess();
    void onError(String message);
}
