/*
 * Wraps one Kuaishou SDK interstitial ad behind the mediation loader base class. finishLoad defers
 * loadInterstitialAd until the SDK is ready. The load callback keeps the first returned ad,
 * reports its media extra info, builds and attaches an interaction listener, and only then signals
 * onAdLoaded, so showAd can later play the ad in an activity. The loaded ad and the interaction
 * listener are the shared state; showAd does nothing while no ad is held. Ad events go to the base
 * class's single AdEventListener2, and load failures go through reset and setError via static
 * helpers that take the adapter as an argument so the anonymous callbacks can reach its fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Interstitial adapter that reports itself as a bidding source of type INTERACTION; loading,
 * listener wiring and showing all go through the single ad kept in ksInterstitialAd.
 */
public class KsInterstitialAdapter extends KsBidAdLoader {

    /**
     * Ad kept from the last successful load, set through setKsAd in the load callback; it is null
     * until then, and getAdInfo dereferences it without a check, so getAdInfo must only run after
     * a load succeeded.
     */
    private KsInterstitialAd ksInterstitialAd;

    /**
     * Event listener built in the load callback for the current ad; it is attached right after
     * loading and attached again in showAd before playback.
     */
    private KsInterstitialAd.AdInteractionListener adInteractionListener;


    /**
     * Only hands every argument to the base class; no request is made here, loading starts from
     * finishLoad.
     */
    public KsInterstitialAdapter(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, ContentItem mediaId, String adPositionId) {
        super(context, controller, positionConfigItem, listener, mediaId, adPositionId);
    }

    /**
     * Issues one interstitial request to the SDK load manager using the scene from the base
     * class's buildScene(); everything after the request happens in the callbacks below, which
     * either store the ad and notify onAdLoaded or reset the adapter and record an error.
     */
    private void loadInterstitialAd() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            // The request object is built fresh on each call, so repeated loads use whatever the
            // base class's scene builder produces at that moment.
            KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onError(int code, String msg) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.error(KsInterstitialAdapter.getErrorTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    KsInterstitialAdapter.releaseAd(KsInterstitialAdapter.this);
                    // The recorded error is the numeric code followed by a separator string and
                    // the SDK message, so both parts stay visible in one text.
                    KsInterstitialAdapter.reportError(KsInterstitialAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(KsInterstitialAdapter.getPlacementId(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adList);
                    // An empty result is handled the same way as onError, with reset then
                    // setError, but the message is a fixed string instead of an SDK code;
                    // returning here keeps ksInterstitialAd unchanged and no loaded event is sent.
                    if (adList == null || adList.size() == 0) {
                        KsInterstitialAdapter.reloadAd(KsInterstitialAdapter.this);
                        KsInterstitialAdapter.reportFailure(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // Only the first ad of the list is kept; any further ads returned by the same
                    // request are ignored.
                    KsInterstitialAdapter.setKsAd(KsInterstitialAdapter.this, adList.get(0));
                    KsInterstitialAdapter ksInterstitialAdapter = KsInterstitialAdapter.this;
                    // Media extra info is reported as soon as the ad is stored, before the
                    // listener is attached and before onAdLoaded, so the base class has it when
                    // the loaded event arrives.
                    ksInterstitialAdapter.reportExtraData(KsInterstitialAdapter.getKsAd(ksInterstitialAdapter).getMediaExtraInfo());
                    // Builds a new listener for this ad and stores it in adInteractionListener;
                    // each SDK event is logged under logTag, and only click, page dismiss and skip
                    // are forwarded to the outward listener by the calls below.
                    KsInterstitialAdapter.setInteractionListener(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(KsInterstitialAdapter.getAdUnit(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdapter.getClickListener(KsInterstitialAdapter.this) != null) {
                                KsInterstitialAdapter.getVideoClickListener(KsInterstitialAdapter.this).onAdClicked();
                            }
                            if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(KsInterstitialAdapter.getAdTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(KsInterstitialAdapter.getAdSlotId(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdapter.getShowListener(KsInterstitialAdapter.this) != null) {
                                KsInterstitialAdapter.getLoadListener(KsInterstitialAdapter.this).onAdDestroyed();
                            }
                            if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(KsInterstitialAdapter.getDismissTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdapter.getCloseListener(KsInterstitialAdapter.this) != null) {
                                KsInterstitialAdapter.getDismissListener(KsInterstitialAdapter.this).onAdClosed();
                            }
                            if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(KsInterstitialAdapter.getSlotKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdapter.getSkipListenerAlt(KsInterstitialAdapter.this) != null) {
                                KsInterstitialAdapter.getSkipListener(KsInterstitialAdapter.this).onSkippedVideo();
                            }
                            if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(KsInterstitialAdapter.getEndTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError(int what, int extra) {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(KsInterstitialAdapter.getAdKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppLog.info(KsInterstitialAdapter.getStartTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaching the listener straight after load means SDK events reach it even
                    // before showAd runs; showAd attaches the same object again.
                    KsInterstitialAdapter.getKsAd(KsInterstitialAdapter.this).setAdInteractionListener(KsInterstitialAdapter.getInteractionListener(KsInterstitialAdapter.this));
                    // onAdLoaded is sent last, after the ad and its listener are stored, so a
                    // caller that reacts by calling showAd finds an ad ready; with no listener set
                    // nothing is sent.
                    if (KsInterstitialAdapter.getLoadedListener(KsInterstitialAdapter.this) != null) {
                        KsInterstitialAdapter.getAdLoadedListener(KsInterstitialAdapter.this).onAdLoaded();
                    }
                    if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRequestResult(int adNumber) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(KsInterstitialAdapter.getRequestTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                    if (System.currentTimeMillis() - currentTimeMillis > 1711434611936L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the base class's logTag; getSlotKey, getAdTag, getAdSlotId, getPlacementId,
     * getDismissTag, getAdUnit, getStartTag, getErrorTag, getEndTag and getRequestTag return the
     * same field, and each is used as the log tag of one callback.
     */
    public static String getAdKey(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the base class listener field; getClickListener, getCloseListener, getLoadListener,
     * getDismissListener, getSkipListener, getVideoClickListener, getSkipListenerAlt,
     * getLoadedListener and getAdLoadedListener all return this same field, so a null check
     * through one accessor holds for a call through another.
     */
    public static AdEventListener2 getShowListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same listener field; used by the click callback as its null check.
     */
    public static AdEventListener2 getClickListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same listener field; used by the page dismiss callback as its null check.
     */
    public static AdEventListener2 getCloseListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Clears the adapter through the base class reset; called on an empty load result, and behaves
     * exactly like releaseAd.
     */
    public static void reloadAd(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.reset();
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag value; used by the skip callback.
     */
    public static String getSlotKey(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the listener on the adapter and returns the value passed in, so a caller can assign
     * and use it in one expression.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.adInteractionListener = adInteractionListener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Same listener field; used by the show callback.
     */
    public static AdEventListener2 getLoadListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same logTag value; used by the close callback.
     */
    public static String getAdTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag value; used by the show callback.
     */
    public static String getAdSlotId(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same listener field; used by the page dismiss callback to send onAdClosed.
     */
    public static AdEventListener2 getDismissListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same logTag value; used by the load success callback.
     */
    public static String getPlacementId(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag value; used by the page dismiss callback.
     */
    public static String getDismissTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag value; used by the click callback.
     */
    public static String getAdUnit(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Records an error text through the base class setError; used on an empty load result, and
     * behaves like reportError.
     */
    public static void reportFailure(KsInterstitialAdapter ksInterstitialAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.setError(str);
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the adapter through the base class reset; used by onError before the error is
     * recorded.
     */
    public static void releaseAd(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.reset();
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records an error text through setError; used by onError with the code and message text.
     */
    public static void reportError(KsInterstitialAdapter ksInterstitialAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.setError(str);
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad, which is null before the first successful load.
     */
    public static KsInterstitialAd getKsAd(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = ksInterstitialAdapter.ksInterstitialAd;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Same listener field; used by the skip callback to send onSkippedVideo.
     */
    public static AdEventListener2 getSkipListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same listener field; used by the click callback to send onAdClicked.
     */
    public static AdEventListener2 getVideoClickListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same listener field; used by the skip callback as its null check.
     */
    public static AdEventListener2 getSkipListenerAlt(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same logTag value; used by the video start callback.
     */
    public static String getStartTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same listener field; used as the null check before onAdLoaded.
     */
    public static AdEventListener2 getLoadedListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same logTag value; used by the load error callback.
     */
    public static String getErrorTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same listener field; used to send onAdLoaded.
     */
    public static AdEventListener2 getAdLoadedListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksInterstitialAdapter.listener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Stores the ad and returns it unchanged; passing null would clear the held ad.
     */
    public static KsInterstitialAd setKsAd(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd ksInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.ksInterstitialAd = ksInterstitialAd;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Same logTag value; used by the video end callback.
     */
    public static String getEndTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag value; used by the request result callback.
     */
    public static String getRequestTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.logTag;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored listener, which is null until a load succeeded.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = ksInterstitialAdapter.adInteractionListener;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK does not expose the ad template, so it is read from a private field
        Field drField = this.ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public; without it get would throw
        // IllegalAccessException.
        drField.setAccessible(true);
        // The cast assumes the field holds an AdTemplate; any other type raises
        // ClassCastException.
        AdTemplate drawAdTemplate = (AdTemplate) drField.get(this.ksInterstitialAd);
        // Only the first entry is used, matching the single ad kept at load; for example a
        // template with two entries yields the first, and an empty list yields null.
        AdInfo adInfo = drawAdTemplate != null && drawAdTemplate.adInfoList.size() > 0 ? drawAdTemplate.adInfoList.get(0) : null;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            loadInterstitialAd();
        });
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Either missing value ends the call with no callback, so the caller gets no signal that
        // nothing was shown.
        if (this.ksInterstitialAd == null || activity == null) {
            if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // The listener from the last load is attached again before playing, so events of this show
        // reach the same callbacks.
        this.ksInterstitialAd.setAdInteractionListener(this.adInteractionListener);
        // A muted value of 0 leaves the SDK's default sound setting; 1 turns sound off, since 1 !=
        // 1 is false; any other nonzero value, for example 2, turns sound on.
        if (this.positionConfigItem.muted != 0) {
            videoPlayConfig.setVideoSoundEnable(this.positionConfigItem.muted != 1);
        }
        // Playback is started with the config built above; the callbacks attached to the ad then
        // report click, dismiss and skip outward.
        this.ksInterstitialAd.showInterstitialAd(activity, videoPlayConfig);
        if (System.currentTimeMillis() - currentTimeMillis > 1711434611937L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
