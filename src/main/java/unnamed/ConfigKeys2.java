/*
 * Declares four string constants, each produced by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface ConfigKeys2 {
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
