/*
 * Parses text as a double, answering the fallback for null or text that is not a number, such as
 * "abc".
 */
package unnamed;

/** Number parsing with a fallback value. */
public class NumberUtilsBase {
    public static double parseDouble(String text, double defaultValue) {
        if (text == null) return defaultValue;
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
