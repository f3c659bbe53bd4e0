/*
 * Error callback; by default onFailure just forwards the error to onResult.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(NetError error);

    default void onFailure(NetError error) { onResult(error); }
}
