/*
 * Wraps a CachedFlagStore and forwards the CacheConfig2 calls to it, timing each call.
 * setApplication creates the store, so it must run before initialize or setCallback, because both
 * use the store.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ContentInitializer extends AbstractApplicationHolder implements CacheConfig2 {
    /**
     * Stays null until setApplication runs; initialize and setCallback use it without a null
     * check.
     */
    private CachedFlagStore engine;

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // The superclass receives the application before the store is created.
        super.setApplication(application);
        engine = new CachedFlagStore();
        long elapsed = System.currentTimeMillis() - start;
        // Prints the elapsed time only when it exceeds the fixed threshold; the other methods use
        // the same guard.
        if (elapsed > 1711434611991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context) {
        long start = System.currentTimeMillis();
        engine.initialize(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434611991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(ResultCallback7<Boolean> callback) {
        long start = System.currentTimeMillis();
        engine.setCallback(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434611991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
