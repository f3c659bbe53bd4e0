/*
 * Holds two tag string constants, each decoded once by StringDecoder when the interface is first
 * loaded.
 */
package unnamed;

public class AppStrings {
    public interface Strings {
        String tagPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tagSuffix = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
