/*
 * Links a primary ad loader to a backup loader before display. Each method logs, returns early on
 * a null primary, and attaches the backup only when the primary reports isReady.
 * showAdWithFallback uses setFallbackLoader and prefers a dummy loader over the secondary. showAd
 * uses setLinkedLoader and defaults a missing secondary to the primary itself.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdShowHelper {
    private static final String TAG = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    private static final String KEY = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * When the primary is not ready, nothing is attached and the primary's source name, loader id
     * and position id are only logged.
     */
    public static void showAdWithFallback(AdLoader primaryLoader, AdLoader secondaryLoader, AdLoader dummyLoader){
        long startTime = System.currentTimeMillis();
        String tag = TAG;
        AppLog.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        if (primaryLoader == null) {
            AppLog.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // A non-null dummy loader replaces the secondary even when the secondary is non-null; if
        // both are null, null is passed as the fallback.
        if (dummyLoader != null) {
            secondaryLoader = dummyLoader;
        }
        if (primaryLoader.isReady()) {
            primaryLoader.setFallbackLoader(secondaryLoader);
            AppLog.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + primaryLoader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + primaryLoader.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            AppLog.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + primaryLoader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + primaryLoader.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1711434612282L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
       }
    }

    /**
     * Unlike showAdWithFallback, the not-ready branch logs without any loader details.
     */
    public static void showAd(AdLoader primaryLoader, AdLoader secondaryLoader) {
        long startTime = System.currentTimeMillis();
        String tag = TAG;
        AppLog.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        if (primaryLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Because a null primary has already returned, this ensures setLinkedLoader never receives
        // null; a lone primary is linked to itself.
        if (secondaryLoader == null) {
            secondaryLoader = primaryLoader;
        }
        if (primaryLoader.isReady()) {
            primaryLoader.setLinkedLoader(secondaryLoader);
            AppLog.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            AppLog.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1711434612282L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
       }
    }
}
