/*
 * Shared key constant, decoded once when the interface initializes.
 */
package unnamed;

public interface Constants10 {
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
