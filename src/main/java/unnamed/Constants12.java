/*
 * Holds the key name for a foreground flag as a literal.
 */
package unnamed;

public class Constants12 {
    public static final String KEY_IS_FOREGROUND = "is_foreground";

}
