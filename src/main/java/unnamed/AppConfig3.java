/*
 * Holds one static boolean switch set to true and four integer mode constants.
 */
package unnamed;

public class AppConfig3{

    public static final boolean enabled = true;

    public interface StatusBarModes {
        int modeNone = 0;
        int modeLight = 7;
        int modeDark = 5;
        int modeMixed = 6;
    }
}
