/*
 * Static, stateless helpers for exact decimal arithmetic, rounding, comparison, random integers
 * and number formatting. Double inputs are turned into BigDecimal through Double.toString, so the
 * short decimal form is what gets computed rather than the raw binary value. String inputs are
 * parsed straight into BigDecimal. Each group returns double, String or BigDecimal, and most
 * scaled variants reject a negative scale before rounding half up.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMath {
    /**
     * Scale used by divideDefault and divideDefaultString, so 1 divided by 3 comes back as
     * 0.3333333333.
     */
    private static final int DEFAULT_SCALE = 10;

    /** The amount put into the given number pattern (unchanged when the pattern is blank). */
    public static BigDecimal adjust(String value, String pattern) {
        BigDecimal v = new BigDecimal(value);
        // DecimalFormat rounds half-even by default, so "2.345" with pattern "0.00" formats as
        // "2.34" and is parsed back into a BigDecimal.
        return pattern == null || pattern.isEmpty() ? v : new BigDecimal(new DecimalFormat(pattern).format(v));
    }

    // 基础四则运算（通用）
    public static double addDouble(double a, double b) {
        // Going through Double.toString makes 0.1 + 0.2 come out as exactly 0.3 rather than
        // 0.30000000000000004. A NaN or infinite argument makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.add(b2).doubleValue();
    }

    public static double subtractDouble(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.subtract(b2).doubleValue();
    }

    public static double multiplyDouble(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        // The product is exact, but converting it back to double can drop digits beyond double
        // precision.
        return b1.multiply(b2).doubleValue();
    }

    public static double divideDouble(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        // A zero divisor throws ArithmeticException. With scale 2, 1 divided by 3 gives 0.33 and 2
        // divided by 3 gives 0.67.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divideDefault(double a, double b) {
        return divideDouble(a, b, DEFAULT_SCALE);
    }

    // String 类型四则运算
    public static String addString(String a, String b, int decimalPlaces) throws IllegalAccessException {
        if (decimalPlaces < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        // Rounding mode 4 is BigDecimal's half-up mode, so "1.005" + "2" at 2 places gives 3.005,
        // shown as "3.01".
        return b1.add(b2).setScale(decimalPlaces, 4).toString();
    }

    public static String subtractString(String a, String b, int decimalPlaces) throws IllegalAccessException {
        if (decimalPlaces < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        return b1.subtract(b2).setScale(decimalPlaces, 4).toString();
    }

    public static String multiplyString(String a, String b, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        // The exact product carries the sum of both input scales before rounding, so "1.25" times
        // "1.5" is 1.875 and at 2 places becomes "1.88".
        return b1.multiply(b2).setScale(decimalPlaces, 4).toString();
    }

    public static String divideString(String a, String b, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        // The quotient is rounded straight to decimalPlaces, so non-terminating results such as
        // 1/3 still work. A zero divisor throws ArithmeticException.
        return b1.divide(b2, decimalPlaces, RoundingMode.HALF_UP).toString();
    }

    public static String divideDefaultString(String a, String b) {
        return divideString(a, b, DEFAULT_SCALE);
    }

    // BigDecimal 类型四则运算
    public static BigDecimal addBig(String a, String b) {
        // No rounding is applied here: the result takes the larger input scale, so "1.5" + "2.25"
        // gives 3.75 and "1.0" + "2" gives 3.0.
        return new BigDecimal(a).add(new BigDecimal(b));
    }

    public static BigDecimal subtractDecimal(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b));
    }

    public static BigDecimal multiplyBig(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b));
    }

    public static BigDecimal remainderBig(BigDecimal a, BigDecimal b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The remainder takes the sign of the dividend, so -7 rem 3 is -1. "7.5" rem "2" at scale
        // 2 gives 1.50.
        return a.remainder(b).setScale(scale, 4);
    }

    // 比较方法
    public static boolean isGreaterThan(String num1, String num2) {
        // compareTo ignores scale, so "2.0" against "2.00" is not greater and returns false.
        return new BigDecimal(num1).compareTo(new BigDecimal(num2)) > 0;
    }

    // 格式化方法
    public static String formatWithPattern(double value) {
        // A fresh DecimalFormat is built on each call because DecimalFormat instances are not
        // thread-safe.
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(value);
    }

    public static String formatNumberString(String str) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // A string that does not parse is returned unchanged. A null string makes
            // Double.parseDouble throw NullPointerException, which this catch does not handle.
            double num = Double.parseDouble(str);
            return df.format(num);
        } catch (NumberFormatException e) {
            return str;
        }
    }

    public static String remainderString(String a, String b, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        BigDecimal remainder = b1.remainder(b2);
        return remainder.setScale(decimalPlaces, 4).toString();
    }

    public static String setScaleString(String a, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b = new BigDecimal(a);
        // Raising the scale pads zeros ("2" at 2 places gives "2.00"), and lowering it rounds half
        // up ("2.345" gives "2.35").
        return b.setScale(decimalPlaces, 4).toString();
    }

    public static double multiplyRounded(double a, double b, int decimalPlaces) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        BigDecimal result = b1.multiply(b2);
        // The exact product is converted to double and then rounded again by roundTo, which also
        // rejects a negative decimalPlaces. For example, 2.5 times 0.3 is 0.75, which becomes 0.8
        // at 1 place.
        return roundTo(result.doubleValue(), decimalPlaces);
    }

    // 随机和格式化
    public static int randomInRange(int min, int max) {
        // Equal bounds skip the random draw.
        if (max == min) {
            return max;
        }
        // Math.random lies in [0,1), so for min 3 and max 5 the value falls in [3,6). Truncating
        // it yields 3, 4 or 5, each bound included.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static int randomUpTo(int max) {
        return randomInRange(0, max);
    }

    public static double roundTo(double value, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Parsing Double.toString output makes 1.005 round to 1.01 at 2 places, although the
        // binary double lies just below 1.005.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(decimalPlaces, 4);
        return bd.doubleValue();
    }

    public static String formatDouble(double value) {
        return formatWithPattern(value);
    }

    public static String addFormatted(String a, String b) {
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        BigDecimal sum = b1.add(b2);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The exact sum is converted to double before formatting, so digits beyond double
        // precision are lost.
        return df.format(sum.doubleValue());
    }

    public static String formatCount(long count) {
        // Zero and negative counts share one fixed result.
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Counts from 10000 upward are shown in units of ten thousand with one decimal, rounded
        // half up: 12345 becomes 1.2345, then 1.2, and the fixed suffix is appended.
        return new BigDecimal(count / 10000.0)
                .setScale(1, 4)
                .doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
