/*
 * Reads one field of an object by reflection, looking it up only among the fields declared
 * directly on the given class, so an inherited field is found only when its declaring superclass
 * is passed; every failure yields null.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {

    // Reads a declared field, including private ones; returns null on any failure
    public static Object getFieldValue(Object target, Class<?> targetClass, String fieldName) {
        long startTime = System.currentTimeMillis();
        // A null class gives null at once, without any lookup.
        if (targetClass == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711434611828L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object value;
        try {
            Field field = targetClass.getDeclaredField(fieldName);
            // Lifting access checks is what lets private fields be read; if it is refused, the
            // throwable lands in the catch below like a missing field does.
            field.setAccessible(true);
            // For a static field target may be null; for an instance field a null or unrelated
            // target makes get throw, so null comes back, which callers cannot tell apart from a
            // field that really holds null.
            value = field.get(target);
        } catch (Throwable e) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711434611828L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434611828L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
