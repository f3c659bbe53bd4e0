/*
 * Callback receiving a success flag together with an error message string.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(boolean success, String errorMessage);
}
