/*
 * Holds one key, decoded when ExtraKeys is first initialized.
 */
package unnamed;

public interface LookupKeys {
    interface ExtraKeys {
        String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
