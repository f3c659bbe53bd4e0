/*
 * Holds shared constants: a label string produced by StringDecoder and the integer status code
 * 1008.
 */
package unnamed;

public class AppConstants {
    public static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STATUS_CODE = 1008;
}
