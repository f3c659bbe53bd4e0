/*
 * Finds the device's current IPv4 address as text, choosing by the active network type. Mobile
 * networks scan the network interfaces; Wi-Fi reads the address from WifiManager and formats it
 * with intToIp. Both lookups return null when no network is connected or the type is neither
 * mobile nor Wi-Fi.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetUtils {

    /**
     * 获取手机的网络IP地址
     */
    public static String getMobileIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextProvider.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Returns the first non-loopback IPv4 address across all interfaces, in
                    // enumeration order; IPv6 addresses are skipped, and if none match or a
                    // SocketException occurs the method returns null.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses(); enAddress.hasMoreElements(); ) {
                            InetAddress inetAddress = enAddress.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String intToIp(int i) {
        // The lowest byte becomes the first field: i = 0x0101A8C0 yields 192, 168, 1, 1, joined by
        // the decoded separators. Each shift is masked with 0xFF, so the sign extension of >> on
        // negative values does not leak in.
        return (i & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((i >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((i >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (i >> 24 & 0xFF);
    }

    /**
     * 获取本地IP
     */
    public static String getLocalIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextProvider.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // getMobileIp queries connectivity again, so a network change between the two
                // checks can yield null.
                return getMobileIp();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                //获取wifi服务
                WifiManager wifiManager = (WifiManager) AppContextProvider.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return intToIp(wifiManager.getConnectionInfo().getIpAddress());
            }
        }
        return null;
    }
}
