/*
 * Keeps a registry of provider classes by name and turns them into live instances once. register
 * records classes in classMap; initAll, given the Application, creates each one with its
 * no-argument constructor, hands it the application and stores it in instanceMap; get then finds
 * instances by the class's canonical name. Both maps are static HashMaps with no locking.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {

    private static final Map<String, Class<?>> classMap = new HashMap<>();
    private static final Map<String, ApplicationProvider> instanceMap = new HashMap<>();

    public static void initAll(Application application) {
        long startTime = System.currentTimeMillis();

        // Makes initialization one-time: once at least one provider exists, later calls return
        // here, so classes registered afterwards are not instantiated; if every instantiation
        // failed the map stays empty and a later call retries all classes.
        if (!instanceMap.isEmpty()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711434612586L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (Map.Entry<String, Class<?>> entry : classMap.entrySet()) {
            String providerName = entry.getKey();
            Class<?> clazz = entry.getValue();

            ApplicationProvider provider = null;
            try {
                // newInstance needs an accessible no-argument constructor; a failure, or a class
                // that is not an ApplicationProvider, is logged and skipped and the loop carries
                // on.
                provider = (ApplicationProvider) clazz.newInstance();
            } catch (Exception e) {
                AppLog.warn(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + clazz
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (provider != null) {
                provider.setApplication(application);
                instanceMap.put(providerName, provider);
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612586L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String className, Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        classMap.put(className, clazz);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612586L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends ApplicationProvider> T get(Class<T> clazz) {
        long startTime = System.currentTimeMillis();
        // The key is the canonical name, so register must have used that name as className;
        // registering "a.B" for class a.B lets get(B.class) find it, while before initAll or for a
        // failed class the result is null.
        Object provider = instanceMap.get(clazz.getCanonicalName());
        ApplicationProvider ret = provider != null ? (ApplicationProvider) provider : null;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612586L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) ret;
    }

    @Nullable
    public static <T extends ApplicationProvider> T getService(Class<T> clazz) { return get(clazz); }
}
