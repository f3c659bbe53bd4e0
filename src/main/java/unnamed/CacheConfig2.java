/*
 * Joins ApplicationProvider and ToastPatcher and adds one constant key.
 */
package unnamed;

public interface CacheConfig2 extends ApplicationProvider, ToastPatcher {

    String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
