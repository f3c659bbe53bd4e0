/*
 * Static helpers for locale-fixed number formatting, masking over-long numbers, digit counting,
 * null-tolerant equality, quiet closing, emptiness checks and clamping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class ValueUtils {

    public static String formatFloat(float value) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A fixed locale keeps the output the same regardless of the device's locale settings.
        return String.format(Locale.CHINESE, format, value);
    }

    public static String formatDouble(double value) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(Locale.CHINESE, format, value);
    }

    /**
     * Masks numbers with more than max digits; for example, 12345 with max 3 has 5 > 3 digits, so
     * the decoded piece is appended three times and then a closing piece.
     */
    public static String formatWithMask(int value, int max) {
        if (digitCount(value) > max) {
            StringBuilder result = new StringBuilder();
            for (int i = 1; i <= max; i++) {
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result.toString();
        } else {
            // Zero and negative values count as zero digits, so they are always printed as they
            // are.
            return String.valueOf(value);
        }
    }

    /**
     * 比较两个对象是否相等
     *
     * @return {@code true} 如果两个对象内容相同
     */
    public static boolean equalsSafe(Object obj1, Object obj2) {
        // Two nulls are equal, and a null first argument never equals a non-null second.
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }

    /**
     * 获取整数数字位数
     *
     * @param value 整数
     * @return 位数
     */
    public static int digitCount(int value) {
        // Zero and negatives return 0, so 0 counts as having no digits.
        if (value <= 0) {
            return 0;
        }
        // Math.log10 is exact at powers of ten, so 1000 gives 3 + 1 = 4, and 999 gives 2.9996 + 1,
        // truncated to 3.
        return (int) (Math.log10(value) + 1);
    }

    /**
     * 获取长整数数字位数
     *
     * @param value 长整数
     * @return 位数
     */
    public static int digitCountLong(long value) {
        if (value <= 0) {
            return 0;
        }
        return (int) (Math.log10(value) + 1);
    }

    /**
     * 关闭数据流
     *
     * @param stream 数据流
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Close failures are only printed and never reach the caller.
                e.printStackTrace();
            }
        }
    }

    public static boolean isEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * 数值边界
     *
     * @param value 数值
     * @param min   最小值
     * @param max   最大值
     * @return 边界之内的值
     */
    public static float clampFloat(float value, float min, float max) {
        // A NaN value fails both comparisons and comes back unchanged; if min > max, values below
        // min return min.
        float result = value;
        if (value < min) {
            result = min;
        } else if (value > max) {
            result = max;
        }
        return result;
    }

    /**
     * 数值边界限制
     *
     * @param value 数值
     * @param min   最小值
     * @param max   最大值
     * @return 边界之内的值
     */
    public static int clampInt(int value, int min, int max) {
        // Example: clampInt(15, 0, 10) returns 10 and clampInt(-3, 0, 10) returns 0.
        int result = value;
        if (value < min) {
            result = min;
        } else if (value > max) {
            result = max;
        }
        return result;
    }

}
