/*
 * Derives small numeric check codes from the last characters of strings and of the device
 * identifier, and builds tokens whose hex suffix matches a given pair of codes. charMod8Value
 * turns a character into 1..8, and hexDigitMod16 turns a decimal digit or lowercase hex letter
 * into its value 0..15. buildCode joins a last-character code and a three-hex-digit bucket with a
 * decoded delimiter, and containsCurrentDigit and generateToken split on that same delimiter.
 * Failures are swallowed and answered with fixed fallbacks.
 */
package unnamed;

import android.text.TextUtils;

public class CodeChecker {

    public static final int NO_CODE = -1;

    /**
     * Maps the device identifier's last character to 1..8, or returns NO_CODE when there is no
     * identifier.
     */
    public static int computeLastDigit() {
        String deviceId = DeviceInfo.getDeviceIdentifier(AppActionHelper.getApplication());
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            return charMod8Value(deviceId.charAt(deviceId.length() - 1));
        } else {
            return NO_CODE;
        }
    }

    /**
     * Produces "<lastDigitOrDefault><delimiter><decodeCheckValue>", the form containsCurrentDigit
     * and generateToken split apart.
     */
    public static String buildCode(String value) {
        return lastDigitOrDefault(value)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + decodeCheckValue(value);
    }

    /**
     * Reads the last three characters as a three-digit hex number and buckets it into 41-wide
     * ranges, giving 1..100; inputs shorter than three characters give 1.
     */
    public static int decodeCheckValue(String value) {
        try {
            if (!TextUtils.isEmpty(value) && value.length() >= 3) {
                int first = hexDigitMod16(value.charAt(value.length() - 3));
                int second = hexDigitMod16(value.charAt(value.length() - 2));
                int third = hexDigitMod16(value.charAt(value.length() - 1));
                // Example: a value ending in "0a5" gives 0*256 + 10*16 + 5 = 165, so the result is
                // 1 + 165/41 = 5.
                int total = (first * 256 + second * 16 + third);
                return 1 + total / 41;
            }
        } catch (Exception ignored) {
        }
        return 1;
    }

    public static int lastDigitOrDefault(String value) {
        if (!TextUtils.isEmpty(value) && value.length() >= 1) {
            return charMod8Value(value.charAt(value.length() - 1));
        } else {
            // 777 lies outside charMod8Value's 1..8 range, so an empty value never matches a real
            // code.
            return 777;
        }
    }

    /**
     * Decimal digits '0'..'9' (48..57) reduce modulo 16 to 0..9, and 'a'..'f' are shifted to
     * 10..15 before the modulo.
     */
    public static int hexDigitMod16(char c) {
        int ch = c;
        if (c >= 'a') {
            ch -= 87;
        }

        int value = 1;
        try {
            value = ch % 16;
        } catch (Exception ignored) {
        }
        return value;
    }

    public static int charMod8Value(char c) {
        int ch = c;
        if (c >= 'a') {
            ch -= 87;
        }
        int value = 1;
        try {
            // Every char is non-negative, so the result is always 1..8; for example '0' gives 1 +
            // 48%8 = 1 and 'a' gives 1 + 10%8 = 3.
            value = 1 + ch % 8;
        } catch (Exception ignored) {
        }
        return value;
    }

    public static boolean containsCurrentDigit(String code) {
        if (TextUtils.isEmpty(code)) return false;
        // A missing device identifier turns into "-1", which matches only a literal "-1" piece.
        String digit = String.valueOf(computeLastDigit());
        try {
            String[] items = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String item : items) {
                if (digit.equals(item)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Expects "<first><delimiter><second>" and returns the current time in milliseconds followed
     * by a hex string; any parse or index failure returns "".
     */
    public static String generateToken(String value) {
        String result = "";
        try {
            String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int first = Integer.parseInt(parts[0]);
            int second = Integer.parseInt(parts[1]);

            // Scans exactly the 41 values whose decodeCheckValue bucket is second; for example,
            // second = 5 scans 164..204.
            int minValue = (second - 1) * 41;
            int maxValue = minValue + 41;
            for (int i = minValue; i <= maxValue - 1; i++) {
                String hex = Integer.toHexString(i);
                // Picks the lowest value in the bucket whose last hex character maps to first;
                // with first = 5 and second = 5, 164 is "a4" and '4' gives 1 + 52%8 = 5.
                if (charMod8Value(hex.charAt(hex.length() - 1)) == first) {
                    result = System.currentTimeMillis() + hex;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
