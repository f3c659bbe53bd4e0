package unnamed;

import android.text.TextUtils;

/** Starts the ad strategy config ({@link AdConfig3}) with the app and answers its server switches. */
public class AdManagerFactory {
    private static final AdManagerFactory INSTANCE = new AdManagerFactory();

    public static AdManagerFactory getInstance() {
        return INSTANCE;
    }

    /** At app start: registry and product-to-position mapping. */
    public void init() {
        AdConfig3.getInstance().init();
    }

    /** SDK start: the strategy config (cached or from the server). */
    public void setup() {
        AdConfig3.getInstance().refreshConfig();
    }

    /** The strategy file when due. */
    public void prepare() {
        AdConfig3.getInstance().checkAndLoad();
    }

    /** The mapping load that init deferred. */
    public void start() {
        AdConfig3.getInstance().runPendingInit();
    }

    public String getIp() {
        return AdConfig3.getInstance().getIp();
    }

    /** Loaders of blocked sources are filtered out of the cache. */
    public boolean isFilterEnabled() {
        return AdConfig3.getInstance().isFlagEnabled();
    }

    /** Media id of the KS bidding API. */
    public String getBxm() {
        return AdConfig3.getInstance().getKsMediaId();
    }

    /** KS bids go to its own API when a media id is configured. */
    public boolean isOriginBidEnabled() {
        return !TextUtils.isEmpty(getBxm());
    }

    /** eCPM added to shared bid records; 0 when the config has none. */
    public Double getEcpmBonus() {
        Double share = AdConfig3.getShareEcpm();
        return share != null ? share : 0.0;
    }
}
