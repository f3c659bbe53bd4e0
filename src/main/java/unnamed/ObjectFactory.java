/*
 * Creates a LoaderRequest for a key through its constructor, timing the call and printing only
 * when the elapsed time passes a fixed threshold.
 */
package unnamed;

public final class ObjectFactory {

    /**
     * 创建LoaderRequest
     *
     * @param key
     */
    public static LoaderRequest create(String key) {
        long j = System.currentTimeMillis();

        LoaderRequest loaderRequest = new LoaderRequest(key);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617435L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderRequest;
    }
}
