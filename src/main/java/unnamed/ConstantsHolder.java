/*
 * Holds string constants: a base path plus the keys grouped in ApiKeys. Each one is computed once
 * by StringDecoder.decode when its interface is initialized.
 */
package unnamed;

public interface ConstantsHolder {

    String BASE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields of a nested interface are implicitly public static final and are read as
     * ConstantsHolder.ApiKeys.KEY_PRIMARY and so on.
     */
    interface ApiKeys {
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SEARCH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_CART = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ORDER = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
