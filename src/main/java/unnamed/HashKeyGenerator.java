/*
 * Maps a string to the decimal text of its hashCode.
 */
package unnamed;

public class HashKeyGenerator implements StringTransformer {
    @Override
    public String transform(String str) {
        // Different strings can share a hash code, so keys may collide.
        return String.valueOf(str.hashCode());
    }
}
