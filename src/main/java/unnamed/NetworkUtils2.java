/*
 * Stateless static network checks. isVpnActive scans the local network interfaces and matches them
 * by name. isNetworkAvailable asks the Android ConnectivityManager about the active network.
 * Neither depends on the other or on call order, and both measure their own elapsed time.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils2 {
    
    public static boolean isVpnActive() {
        long now = System.currentTimeMillis();
        try {
            // 遍历所有网络接口，按名称匹配
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Returns true on the first interface whose name equals either decoded name; if
            // nothing matches, the loop ends and the method falls through to false.
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any failure while listing interfaces is printed and treated as no VPN, so callers
            // always get a boolean.
            e.printStackTrace();
        } finally {
            long cost = System.currentTimeMillis() - now;
            if (cost > 1711434612596L) 
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        long now = System.currentTimeMillis();
        // A null context, a missing ConnectivityManager or no active network each yield false
        // instead of throwing.
        if (context == null) {
            long cost = System.currentTimeMillis() - now;
            if (cost > 1711434612596L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        // The service name is decoded at runtime, and the returned object is cast to
        // ConnectivityManager.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            long cost = System.currentTimeMillis() - now;
            if (cost > 1711434612596L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            long cost = System.currentTimeMillis() - now;
            if (cost > 1711434612596L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        // NetworkInfo.isAvailable reports whether connectivity is possible on the active network,
        // not whether it is already connected.
        boolean result = activeNetwork.isAvailable();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1711434612596L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
