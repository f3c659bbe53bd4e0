/*
 * Holds a version number, a fixed logging switch and three text values, each text computed once by
 * StringDecoder.decode when the class is first initialized.
 */
package unnamed;

public final class ApiConfig {

	public static final int VERSION_CODE = 3010307;
    public static final boolean ENABLE_LOG = false;

	public static final String CONFIG_TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String CONFIG_TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
