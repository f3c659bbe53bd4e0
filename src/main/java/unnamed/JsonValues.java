/*
 * Lenient conversions of loosely typed JSON values into Long, Integer, Double, Boolean or String,
 * returning null instead of throwing when a value does not fit. The remaining helpers build and
 * throw JSONException for type mismatches and non-finite numbers. Each converter checks the exact
 * wrapper type first, then any Number, then a String, so numeric text still yields a number.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {

    public static Long toLong(Object value) {
        if (value instanceof Long) return (Long) value;
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                // Parsing as double first accepts "3.9" (truncated to 3) and "1e3" (1000). The
                // narrowing cast turns "NaN" into 0 and clamps huge values to Long.MAX_VALUE.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof String) {
            String str = (String) value;
            // Both checks ignore case. Any other string, and any value that is neither a String
            // nor a Boolean, gives null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) return true;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) return false;
        }
        return null;
    }

    public static String optString(Object value) {
        if (value instanceof String) return (String) value;
        // Non-string values go through String.valueOf, while null stays null rather than becoming
        // the text "null".
        if (value != null) return String.valueOf(value);
        return null;
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) return (Integer) value;
        // intValue truncates fractions, and a Long outside the int range wraps, so 4294967297L
        // gives 1.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    /** Always throws; the message names the value and its type, or reports a null value. */
    public static JSONException typeMismatch(Object actual, String requiredType)
            throws JSONException {
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
    }

    public static Double toDouble(Object v) {
        if (v instanceof Double) return (Double) v;
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof String) {
            try {
                // Double.valueOf accepts "NaN" and "Infinity", so the result can be non-finite;
                // checkFinite rejects such values.
                return Double.valueOf((String) v);
            } catch (NumberFormatException ignored) { }
        }
        return null;
    }

    public static double checkFinite(double value) throws JSONException {
        // NaN and both infinities throw, and any finite value is returned unchanged, so the call
        // can wrap an expression inline.
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        return value;
    }

    public static JSONException valueMismatch(Object key, Object value, String requiredType)
            throws JSONException {
        // A null value gets a message built from the key alone. Otherwise the message holds the
        // value, the key, the value's runtime class name and the required type, and in both cases
        // the method never returns normally.
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
    }
}
