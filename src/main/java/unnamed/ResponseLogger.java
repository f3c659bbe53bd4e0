/*
 * Times an empty body and prints the elapsed milliseconds only above slowThreshold2; the listener
 * and response arguments are not read.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseLogger {
    public static void logResponseTime(WxResponseListener listener, BaseResp result) {
        long startTime2 = System.currentTimeMillis();
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612559L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
