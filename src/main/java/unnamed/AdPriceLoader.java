/*
 * Lets an ad loader report its price when it is in bidding mode. loadAd sends the loader's eCPM
 * through RevenueTracker's conversion. The converted BigDecimal, as a string, then goes to the
 * given FailureListener, with a debug log of the slot id and the amount. Null loaders and
 * non-bidding loaders produce no callback, and registerListener keeps nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceLoader implements AdLoadCallback {
    private final static String LOG_TAG=StringDecoder.decode(new byte[]{},new byte[]{});

    @Override
    public void registerListener(FailureListener listener) {
        long Str=System.currentTimeMillis();
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612350L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, FailureListener listener) {
        long Str=System.currentTimeMillis();
        if(adLoader==null){
            long End=System.currentTimeMillis();
            long T=End-Str;
            long DrivingTac = 1711434612350L;
            if(T>DrivingTac)
            {
                System.out.println(T+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the bidding mode produces a callback. For every other bidding type, listener is
        // never invoked.
        if(adLoader.getBiddingType()== GdtRewardVideoBidding.BidState.MODE_BIDDING){
            //SlotId
            final String slotId=adLoader.getSlotId();
            // The converted price arrives asynchronously through this callback and is passed on as
            // text via onFailure. On this path the listener must be non-null, because the callback
            // calls it unconditionally.
            RevenueTracker.getInstance().convertAndDeliver(adLoader.getEcpm(), aBigDecimal -> {
                long Str1 = System.currentTimeMillis();
                AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+slotId);
                AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+aBigDecimal.toString());
                listener.onFailure(aBigDecimal.toString());
                long End1 = System.currentTimeMillis();
                long T1 = End1 - Str1;
                long DrivingTac1 = 1711434612350L;
                if (T1 > DrivingTac1) {
                    System.out.println(T1 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612350L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getAdType() {
        long Str=System.currentTimeMillis();
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612350L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }
}
