/*
 * Holds one process-wide Application in a static field so code without a Context of its own can
 * get the application context. setApplication must run before getContext, which throws
 * IllegalStateException while no Application is stored.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder4 {

    /**
     * Written by setApplication and read by getContext; each call to setApplication replaces the
     * previous value, and passing null puts getContext back into its throwing state.
     */
    private static Application application;

    public static Context getContext() {
        long mtTimestamp = System.currentTimeMillis();
        // The field is copied into a local once, so the null check and the getApplicationContext
        // call below both use the same value.
        Application application = AppContextHolder4.application;
        if (application == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long mtDelay = System.currentTimeMillis() - mtTimestamp;
            if (mtDelay > 1711434612557L) {
                System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        Context context = application.getApplicationContext();
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612557L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void setApplication(Application app) {
        long mtTimestamp = System.currentTimeMillis();
        application = app;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612557L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
