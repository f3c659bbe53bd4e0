/*
 * Holds fixed ad settings: three strings decoded through StringDecoder when the class loads, a
 * debug flag and an ad code.
 */
package unnamed;

public final class AdConfig4 {

    public static final String SERVER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String API_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

    public static final int AD_CODE = 30001;


}
