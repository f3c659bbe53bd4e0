/*
 * Holds one string constant, produced by StringDecoder.decode when the interface is initialized.
 */
package unnamed;

public interface ExtraKeys {
    String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});

}
