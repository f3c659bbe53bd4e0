/*
 * Offers two static helpers; neither reads its arguments, so reportEvent has no observable effect
 * and getChannel returns an empty string for any context, null included.
 */
package unnamed;

import android.content.Context;

public class AdUtils2 {

    public static void reportEvent(Context context, String event) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434613004L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    public static String getChannel(Context context) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434613003L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Callers get an empty string, never null.
        return "";
    }

}
