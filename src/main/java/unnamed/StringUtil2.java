/*
 * Concatenates a string array in order through one StringBuilder, and exposes two static fields
 * that both point to one anonymous Sentinel.
 */
package unnamed;

public class StringUtil2 {
    public static Sentinel defaultHolder;
    public static Sentinel defaultInstance;

    static {
        StringUtil2.defaultHolder = new Sentinel() {
        };
        StringUtil2.defaultInstance = StringUtil2.defaultHolder;
    }

    public static String joinStrings(final String[] array) {
        // 400 is only the starting capacity, and the builder grows for longer results.
        final StringBuilder sb = new StringBuilder(400);
        for (final String s : array) {
            sb.append(s);
        }
        return sb.toString();
    }
}
