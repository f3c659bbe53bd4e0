/*
 * Builds a new ResponseFilter with a null argument on every call and returns it typed as an
 * EventHandler.
 */
package unnamed;

public class ConfigFactory {
    public EventHandler createConfig() {
        long startTime = System.currentTimeMillis();
        ResponseFilter filter = new ResponseFilter(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612035L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }
}
