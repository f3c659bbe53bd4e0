/*
 * Extends BaseCallback with a status callback, carrying code, message, data and success flag, plus
 * a ConfigEntry getter.
 */
package unnamed;

public interface StatusListener extends BaseCallback {
    void onStatusChanged(String status, int code, String message, String data, boolean success);

    ConfigEntry getConfig();
}
