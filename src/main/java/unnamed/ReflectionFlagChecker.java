/*
 * Reads an optional boolean flag by reflection, treating every failure as false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionFlagChecker {

    // Obtains an instance through a static method of a reflectively loaded class and asks it for a boolean flag
    public static boolean isEnabledViaReflection() {
        try {
            // Below API 21 the lookup is skipped and false is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getDeclaredMethod finds only parameterless methods declared on that class itself,
            // not inherited ones; a missing method throws and ends in the catch.
            Method instanceGetter = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceGetter == null) {
                return false;
            }
            // The null receiver means this method must be static.
            Object instance = instanceGetter.invoke(null);
            if (instance == null) {
                return false;
            }
            Method checkMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkMethod == null) {
                return false;
            }
            Object result = checkMethod.invoke(instance);
            // Any non-Boolean result, including null, falls through to false.
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable e) {
            // Failures are printed only when this flag is on; otherwise they are silent.
            if (FeatureFlags.getDeviceInfoEnabled()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
