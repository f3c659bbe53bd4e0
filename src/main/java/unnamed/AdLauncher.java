/*
 * Starts ad loading for each CacheInitializer callback. Each callback builds a ContentAdLoader
 * from a context or activity, gives it a content id and a target, and calls load. The content id
 * is the config's key, or the request's URL in attachWithOptions. attachWithConfig does not build
 * its own loader: it calls initialize, so the activity is passed only as a Context and setActivity
 * is not called. Every method measures how long it takes. It prints that time with a decoded
 * suffix only when it is above a fixed constant threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdLauncher implements CacheInitializer {

    @Override
    public void initialize(final Context ctx, CacheConfig3 config) {
        long startTime = System.currentTimeMillis();
        // A null config gives a null content id and a null target. Nothing here checks for null
        // before load is called.
        new ContentAdLoader(ctx)
                .setContentId(config == null ? null : config.getKey())
                .setTarget(config)
                .load();
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434611754L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public void attachActivity(Activity activity, CacheConfig config) {
        long startTime = System.currentTimeMillis();
        // Unlike initialize, this path also calls setActivity, and it passes the CacheConfig
        // through setCacheTarget rather than setTarget.
        new ContentAdLoader(activity).setActivity(activity).setContentId(config == null ?
                null : config.getKey()).setCacheTarget(config).load();
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434611754L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public void attachWithConfig(Activity act, CacheConfig3 config) {
        long startTime = System.currentTimeMillis();
        // The outer timer wraps the timer inside initialize, so a slow load is measured by both.
        initialize(act, config);
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434611754L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public void attachWithOptions(Activity act, Request2 request) {
        long startTime = System.currentTimeMillis();
        // Here the content id comes from the request's URL, not from a config key.
        new ContentAdLoader(act).setActivity(act).setContentId(request == null ? null : request.getUrl())
                .setRequestTarget(request).load();
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434611754L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
    private AdCache3 ad;
}
