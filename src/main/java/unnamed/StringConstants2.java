/*
 * Holds two shared text constants, each computed once when the interface is initialized.
 */
package unnamed;

public interface StringConstants2 {

    String primaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
