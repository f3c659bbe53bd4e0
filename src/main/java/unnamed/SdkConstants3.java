/*
 * Holds static configuration: three strings decoded by ProcessPrimitive when the class loads, a
 * fixed version code, and a debug flag set to false.
 */
package unnamed;

public final class SdkConstants3 {

    public static final String CONFIG_TEXT_1 = ProcessPrimitive.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_2 = ProcessPrimitive.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_3 = ProcessPrimitive.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 30042;
    public static final boolean DEBUG = false;
}
