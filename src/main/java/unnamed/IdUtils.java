/*
 * Produces identifiers: a hashed string that differs on each call, and a random nine-digit
 * integer. Neither method keeps state between calls.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdUtils {
    public static String generateUniqueId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = "";
        try {
            // If the Android ID lookup throws, the empty string is kept, so hashing still proceeds
            // on the random and clock parts alone.
            str = DeviceInfo3.readAndroidId(ComponentRegistry.get(AdService.class).getApplication());
        } catch (Exception e) {
        }
        // The random UUID and the two clock readings make each result differ even when the Android
        // ID stays the same.
        String md5 = HashUtils.digestHex(str + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return md5;
    }

    public static int randomId() {
        long currentTimeMillis = System.currentTimeMillis();
        // nextInt(899999999) yields 0 to 899999998, so the result lies between 100000000 and
        // 999999998 and always has nine digits. A fresh Random seeded from nanoTime is made on
        // every call.
        int nextInt = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextInt;
    }
}
