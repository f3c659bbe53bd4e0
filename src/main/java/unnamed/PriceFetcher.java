/*
 * Ad-load callback that prices only loaders of load type 4 or 6. It converts the loader's raw
 * price through RevenueTracker and passes the resulting value's text to the listener's onFailure.
 * A null loader or any other load type produces no callback. registerListener keeps nothing, and
 * getAdType reports 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFetcher implements AdLoadCallback {

    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    @Override
    public void registerListener(FailureListener listener) {
        // The listener is not stored; loadAd uses only the listener passed to it directly.
        long callStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - callStart;
        if (cost > 1711434612351L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 加载类型为 6 或 4 时获取数值并通过监听器回传
     */
    @Override
    public void loadAd(final AdLoader loader, final FailureListener listener) {
        long callStart = System.currentTimeMillis();
        // A null loader returns early without ever notifying the listener.
        if (null == loader) {
            long localCost = System.currentTimeMillis() - callStart;
            if (localCost > 1711434612350L){
                System.out.println(localCost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        int loadAdTye = loader.getLoadType();
        // Only types 6 and 4 are priced. For example, a type-5 loader skips the block, and its
        // listener is never called.
        if (loadAdTye == 6 || loadAdTye == 4) {
            // The lambda runs whenever convertAndDeliver invokes it with eCPM. It captures loader
            // and listener, which is why both parameters are final.
            RevenueTracker.getInstance().convertAndDeliver(loader.getRawPrice(), eCPM -> {
                long innerCallStart = System.currentTimeMillis();
                String info = String.valueOf(loader.getPositionId());
                AppLog.debug(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + info);
                AppLog.debug(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + eCPM.toString());
                // The converted value reaches the caller through onFailure, as the text given by
                // eCPM.toString().
                listener.onFailure(eCPM.toString());
                long innerCost = System.currentTimeMillis() - innerCallStart;
                if (innerCost > 1711434612351L){
                    System.out.println(innerCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            });
        }

        long cost = System.currentTimeMillis() - callStart;
        if (cost > 1711434612350L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long callStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - callStart;
        if (cost > 1711434612351L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // A fixed type code that does not depend on any loader.
        return 7;
    }
}
