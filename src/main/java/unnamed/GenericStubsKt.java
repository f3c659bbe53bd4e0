/*
 * Static helpers with generic or int signatures, each returning a fixed value whatever arguments
 * it gets: every generic method returns null, every int method returns 0, and setLevel and release
 * do nothing. Callers therefore receive null from castOrNull, fetchTimed and every other <T>
 * method and must handle that, because none of them produces a value of T.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class GenericStubsKt {

    public static <T> T castOrNull(Object value) {
        return null;
    }

    public static <T> T fetchTimed(int code, long timeout, long maxCount, Object timeUnit) {
        return null;
    }

    public static <T> T fetchValue(int code, Object value, Object key, Object maxCount, Object timeUnit) {
        return null;
    }

    public static int resolveCode(int code, Object type, Object minimumSize) {
        return 0;
    }

    public static int resolveCount(int code, Object minimumCapacity, Object loadFactor, Object collection, Object map) {
        return 0;
    }

    public static void setLevel(int size) {
    }

    public static int sizeOf(Object value) {
        return 0;
    }

    public static void release(Object value) {
    }

    public static int codeOf(int collection) {
        return 0;
    }

    public static <T> T lookupValue(int size, Object defaultSize, Object minimumCapacity) {
        return null;
    }

    public static <T> T readValue(int capacity, long loadFactor, Object iterable) {
        return null;
    }

    public static int readDuration(int capacity, long loadFactor, long iterable, Object element) {
        return 0;
    }

    public static int readCount(int capacity, long loadFactor, Object element) {
        return 0;
    }

    public static <T> T typedDefault(int capacity) {
        return null;
    }


}
