/*
 * An AdCheckBase condition that passes only when the device is not on Wi-Fi.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiCondition extends AdCheckBase {

    private boolean wifiConnected;

    private boolean isWifiConnected() {
        // No active network counts as not on Wi-Fi, so the condition passes.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) AppContextHolder3.getInstance().getContext().getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isEnabled() {
        return !this.wifiConnected;
    }

    @Override
    public boolean isReady() {
        return !this.wifiConnected;
    }

    /**
     * Only this method samples connectivity. isEnabled and isReady reuse the cached flag, which
     * starts false, so both return true before the first check.
     */
    @Override
    public boolean matches(UpdateInfo updateInfo) {
        this.wifiConnected = isWifiConnected();
        return !this.wifiConnected;
    }
}
