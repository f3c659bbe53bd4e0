/*
 * Utility class that cannot be instantiated; its only member is a private constructor.
 */
package unnamed;

public final class AdUtils {

    private AdUtils() {
    }
}
