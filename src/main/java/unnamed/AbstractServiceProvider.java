/*
 * Abstract base that implements EventCallback and gives subclasses the AdService instance looked
 * up from ComponentRegistry by its class key.
 */
package unnamed;

public abstract class AbstractServiceProvider implements EventCallback {

    public AdService getService() {
        long currentTimeMillis = System.currentTimeMillis();
        AdService service = ComponentRegistry.get(AdService.class);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612038L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }
}
