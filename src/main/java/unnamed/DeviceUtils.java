/*
 * Static helpers for the application Context and a persistent device id. Both methods read the
 * context through ModuleRegistry's ContentLoaderFactory module, and getOrCreateDeviceId opens a
 * SharedPrefsStore on that context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {
    /**
     * Throws even when reached through reflection, keeping the class static-only.
     */
    private DeviceUtils() {
        throw new RuntimeException(DeviceUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434617451L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns the stored id if present; otherwise generates one from a random UUID, strips a
     * decoded substring, keeps the first 16 characters and stores it, so later calls return the
     * same value while the store keeps it.
     */
    public static String getOrCreateDeviceId() {
        long startTime = System.currentTimeMillis();

        SharedPrefsStore  sharedPrefsStore = new SharedPrefsStore(
                getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceId = sharedPrefsStore.
                getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(deviceId)) {
            // 随机生成deviceid
            deviceId = UUID.randomUUID().
                    toString().
                    replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").
                    substring(0, 16);
            sharedPrefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434617451L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }
}
