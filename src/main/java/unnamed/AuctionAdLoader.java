/*
 * Base for bidding ad loaders: setBidInfo records a bid and makes its price the loader's eCPM,
 * then the auction outcome arrives as onUpperResult for a win or onLowerResult for a loss. A win
 * stores the upper loader, derives winPrice in hundredths from both eCPMs and calls the subclass's
 * reportUpperPrice. A loss turns the lower loader's eCPM into lossPrice with toCents and calls
 * reportLowerPrice. Both handlers act only when isBidEnabled is true, swap the win and loss flags,
 * and report the outcome only when the matching notice string is non-empty.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AuctionAdLoader extends AdLoader {
    public AuctionAdLoader(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, ContentItem contentItem, String sourceId) {
        super(context, controller, positionConfigItem, listener, contentItem, sourceId);
    }
    /**
     * Called by startLoad right after prepareLoad; the subclass issues its own request here.
     */
    public abstract void finishLoad();
    /**
     * Called from onUpperResult after upperLoader and winPrice are set, so implementations can
     * read both.
     */
    public abstract void reportUpperPrice();
    /**
     * Called from onLowerResult after lowerLoader and lossPrice are set.
     */
    public abstract void reportLowerPrice();

    /**
     * Boxed bid price given to setBidInfo; null until then, and copied into the eCPM there.
     */
    public Double bidPrice;
    /**
     * Price from computePrice in hundredths of the eCPM unit; never negative.
     */
    public int winPrice;
    /**
     * Price from toCents; always a whole-unit amount times 100.
     */
    public int lossPrice;
    /**
     * Still set to true on a win and false on a loss, next to FLAG_BID_WIN and FLAG_BID_LOSS.
     */
    @Deprecated
    public boolean isWinner;
    /**
     * A non-empty value makes onUpperResult report the win with winPrice; lossNotice does the same
     * for a loss with lossPrice.
     */
    public String winNotice;
    public String lossNotice;
    public String adId;

    /**
     * Set on a win; computePrice then bids against this loader's eCPM instead of this loader's
     * own.
     */
    public AdLoader upperLoader;
    /**
     * Set on a loss; its eCPM is the source of lossPrice.
     */
    public AdLoader lowerLoader;
    public AdLoader candidateLoader;


    public void startLoad() {
        long startTime = System.currentTimeMillis();
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSource().getName() +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        prepareLoad();
        finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }



    /**
     * Bids just under this loader's own eCPM but no more than the base eCPM plus the primary
     * ratio, and returns the bid in hundredths.
     */
    public int computePrice() {
        long startTime = System.currentTimeMillis();
        final BigDecimal offset = AdConfig3.getInstance().getPrimaryRatio();
        // The floor of a value in [1, 6) is a whole number from 1 to 5, so the bid sits 0.01 to
        // 0.05 below this loader's eCPM.
        final double randomSteps = Math.floor(Math.random() * 5 + 1);
        double basePrice = 0;
        if (upperLoader != null) {
            basePrice = upperLoader.getEcpm();
        } else {
            basePrice = getEcpm();
        }
        // Example: own eCPM 10.00, upper eCPM 8.00, offset 0.5, three steps: min(9.97, 8.5) is
        // 8.5, which becomes 850.
        final BigDecimal bidValue = BigDecimal.valueOf(Math.min(getEcpm() - randomSteps * 0.01, basePrice + offset.doubleValue()));
        // intValue drops any fraction after scaling by 100, and max clamps low bids: own eCPM 0.02
        // with five steps gives -0.03, then -3, then 0.
        final int price = Math.max(0, bidValue.multiply(BigDecimal.valueOf(100)).intValue());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return price;
    }

    /**
     * Always true, so every subclass is treated as a bidding loader; the result handlers still
     * check isBidEnabled on their own.
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }



    @Override
    public void onUpperResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onUpperResult(loader);
        // When bidding is disabled nothing here runs, and winPrice, flags and upperLoader keep
        // their old values.
        if (isBidEnabled()) {
            isWinner = true;
            addFlag(FLAG_BID_WIN);
            removeFlag(FLAG_BID_LOSS);
            // Must be stored before computePrice, which reads upperLoader to choose its base
            // price.
            upperLoader = loader;
            winPrice = computePrice();
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getName() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                    winPrice + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            reportUpperPrice();

            AppLog.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getName() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + winPrice);

            if (!TextUtils.isEmpty(winNotice)) {
                // 胜出上报
                EventReporter4.reportFlaggedState(infoReporter, true, winPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Always true, whether or not setBidInfo has been called yet.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Stores the bid, sets the eCPM from it before updateBidState runs, stamps the info reporter,
     * and calls onBidInfoReady last.
     */
    public void setBidInfo(String adId, Double bidPrice, String winNotice, String lossNotice) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        this.bidPrice = bidPrice;
        this.winNotice = winNotice;
        this.lossNotice = lossNotice;
        setEcpm(this.bidPrice);
        updateBidState();
        // uptimeMillis counts from boot and is not moved by changes to the wall clock.
        infoReporter.setTimestamp(SystemClock.uptimeMillis());
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSource().getName() +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.bidPrice);
        onBidInfoReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Adds the secondary ratio to a price, drops the fraction toward zero and scales by 100.
     */
    public int toCents(double price) {
        long startTime = System.currentTimeMillis();
        final BigDecimal offset = AdConfig3.getInstance().getSecondaryRatio();
        // Example: 7.86 plus an offset of 0.3 is 8.16, truncated to 8, giving 800; the result is
        // always a multiple of 100.
        final BigDecimal scaled = BigDecimal.valueOf(price).add(offset).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100));
        int cents = scaled.intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return cents;
    }

    @Override
    public void onLowerResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onLowerResult(loader);
        if (isBidEnabled()) {
            isWinner = false;
            addFlag(FLAG_BID_LOSS);
            removeFlag(FLAG_BID_WIN);
            // Stored first because the next line reads its eCPM to set lossPrice.
            lowerLoader = loader;
            lossPrice = toCents(lowerLoader.getEcpm());
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + lowerLoader.getEcpm() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                    lossPrice + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getName() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                    lossPrice + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            reportLowerPrice();
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getName() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + lossPrice);

            // With sharing off, a lost bid also ends this loader as a load failure, before the
            // loss notice is reported.
            if (!AdConfig3.isShareEnabled()) {
                onLoadFailed(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            if (!TextUtils.isEmpty(lossNotice)) {
                // 失败上报
                EventReporter4.reportFlaggedState(infoReporter, false, lossPrice);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
