/*
 * Maps the current connection type, read from NetworkUtils.getNetworkType, to a display name
 * decoded by StringDecoder, with one decoded string per case. Most cases return from inside the
 * switch. NETWORK_ETHERNET and the default case break out instead and reach the shared return at
 * the end.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkNameHelper {
    /**
     * Exactly one branch runs, and networkName is assigned in every case, default included, which
     * the compiler requires before the final return can read it.
     */
    public static String getNetworkName(Context context) {
        long _result_ = System.currentTimeMillis();
        String networkName;
        // Queries NetworkUtils on each call rather than caching, so the result follows the
        // connection as it changes.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        switch (type) {
            case NETWORK_3G:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _diff_ = System.currentTimeMillis()-_result_;
                if (_diff_ > 1711434612454L) {
                    System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkName;
            // Ethernet breaks instead of returning, so its name is returned by the statement after
            // the switch, with the same value either way.
            case NETWORK_ETHERNET:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _diff__ = System.currentTimeMillis()-_result_;
                if (_diff__ > 1711434612454L) {
                    System.out.println(_diff__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            // Wi-Fi returns from inside the switch, like the mobile cases.
            case NETWORK_WIFI:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _diff___ = System.currentTimeMillis()-_result_;
                if (_diff___ > 1711434612454L) {
                    System.out.println(_diff___ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkName;
            case NETWORK_4G:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _diff____ = System.currentTimeMillis()-_result_;
                if (_diff____ > 1711434612454L) {
                    System.out.println(_diff____ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkName;
            case NETWORK_2G:
                networkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _diff_____ = System.currentTimeMillis()-_result_;
                if (_diff_____ > 1711434612454L) {
                    System.out.println(_diff_____ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkName;
            // NETWORK_UNKNOWN and NETWORK_NO get their own names, separate from the default
            // branch, which covers any enum constant not listed.
            case NETWORK_UNKNOWN:
                networkName =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long _diff______ = System.currentTimeMillis()-_result_;
                if (_diff______ > 1711434612454L) {
                    System.out.println(_diff______ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkName;
            case NETWORK_NO:
                networkName =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long _diff_______ = System.currentTimeMillis()-_result_;
                if (_diff_______ > 1711434612454L) {
                    System.out.println(_diff_______ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkName;
            // Any other type, such as a constant added to NetworkType later, lands here and also
            // falls through to the final return.
            default:
                networkName =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long _diff________ = System.currentTimeMillis()-_result_;
                if (_diff________ > 1711434612454L) {
                    System.out.println(_diff________ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
        }
        // Reached only by the Ethernet and default branches.
        return networkName;
    }
}
