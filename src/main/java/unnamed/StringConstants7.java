/*
 * Three string constants, each built at class load by passing two byte arrays to
 * StringDecoder.decode.
 */
package unnamed;

public interface StringConstants7 {
    String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TEXT_TWO = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String TEXT_THREE = StringDecoder.decode(
            new byte[]{}, new byte[]{});
}
