/*
 * Groups one string key, decoded once when KeysA is initialized.
 */
package unnamed;

public interface KeyConstants {
    interface KeysA {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
