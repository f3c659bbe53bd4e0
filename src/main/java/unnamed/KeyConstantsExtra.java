/*
 * Groups one string key, decoded once when KeysB is initialized.
 */
package unnamed;

public interface KeyConstantsExtra {
    interface KeysB {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
