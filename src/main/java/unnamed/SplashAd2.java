/*
 * Loads, reports and shows one splash ad through the bytedance openadsdk, as a bidding loader.
 * buildAdSlot5 builds the slot request, and both getBidToken and finishLoad use it, so the bid
 * token and the load share the same settings. finishLoad asks the SDK to load. Only a render
 * success stores the ad in splashAd, tells adListener it is loaded and installs a listener that
 * passes show, click and close events to adListener. showAd does nothing until that has happened.
 * When useIcon is set, showAd places the ad view and also fills the shared SplashAnimator
 * singleton and registers a ClickEyeListener so the ad can move into a small window. The
 * singleton's running flag is set by that listener and read when the ad closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Splash ad loader whose SDK ad object exists only after a successful render; until then the show
 * and context methods have nothing to work on.
 */
public class SplashAd2 extends BiddingAdLoader {
    /**
     * Read once from the position config in the constructor and never changed. It chooses the
     * custom slot path in buildAdSlot5, the small-window setup in showAd and the extra checks on
     * close.
     */
    public final boolean useIcon;
    /**
     * Null until onSplashRenderSuccess assigns it. showAd skips everything and getLoaderContext
     * returns null while it is unset.
     */
    public CSJSplashAd splashAd;
    /**
     * Points to the SplashAnimator singleton once showAd has run with useIcon and a non-null
     * splash view. handleClose reads its running flag and does nothing with it while it is null.
     */
    public SplashAnimator splashState;
    /**
     * The listener most recently registered with the SDK in showAd, kept in this field as well as
     * handed to the ad.
     */
    public ClickEyeListener clickEyeListener;

    public SplashAd2(Context context, AdLoadController adLoadController,
                     PositionConfigBean.PositionConfigItem positionConfig, AdEventListener2 adListener,
                     ContentItem contentItem, String simpleStrategyId) {
        super(context, adLoadController, positionConfig, adListener, contentItem, simpleStrategyId);
        // The flag is fixed at construction, so a loader keeps the same slot and show behaviour
        // for its whole life.
        useIcon = positionConfig.isUseIcon();
    }

    /**
     * Builds a request of its own only when useIcon is true; otherwise it uses the superclass slot
     * from buildAdSlot. getBidToken and finishLoad both call it, so the token and the load
     * describe the same request.
     */
    public final AdSlot buildAdSlot5() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot;
        if (useIcon) {
            // Starts from a 1080x1920 accepted image size. That size is kept when the content item
            // has no container.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup container = contentItem.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                // A container already laid out at, for example, 1080x2200 gives its own size. One
                // not yet measured (width or height 0) falls back to the app screen size from
                // ScreenUtils.
                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // Bid markup is attached only when present, so a load with no bid result sends a plain
            // slot.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }

            // configureBuilder gets the builder after the size and bid are set and before build,
            // so whatever it adds ends up in the same slot.
            configureBuilder(builder);
            slot = builder.build();
        } else {
            // Without useIcon the slot comes from the superclass unchanged.
            slot = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object getAdDataJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two private fields of the SDK ad object and calls a method that yields its JSON data
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public Object getLoaderContext() {
        long currentTimeMillis = System.currentTimeMillis();
        CSJSplashAd ad = this.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        // The TTAdNative comes from the superclass helper createAdNative2; only loadSplashAd is
        // called on it here.
        createAdNative2().loadSplashAd(
                adSlot,
                new TTAdNative.CSJSplashAdListener() {

                    @Override
                    public void onSplashLoadSuccess() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1711434612089L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        releaseOnLoadFail(SplashAd2.this);
                        // The reported message is the SDK error code and message joined by a fixed
                        // separator string.
                        recordLoadFail(SplashAd2.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                        AppLog.info(getAdPlacement(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1711434612089L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        releaseOnRenderFail(SplashAd2.this);
                        recordRenderFail(SplashAd2.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                        AppLog.info(getAdTitle(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1711434612089L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        long renderStartTime = System.currentTimeMillis();
                        AppLog.info(getAdTag(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The ad is stored before onAdLoaded fires, so a listener that calls
                        // showAd or getLoaderContext from inside onAdLoaded already sees it.
                        splashAd = ad;
                        handleExtras(ad.getMediaExtraInfo());
                        // getSkipListener and getLoadedListener both return adListener, so this is
                        // a null check on the same listener that is then told the ad loaded.
                        if (getSkipListener(SplashAd2.this) != null) {
                            getLoadedListener(SplashAd2.this).onAdLoaded();
                        }

                        // Only an ad with interaction type 4 gets a download listener adapter;
                        // other types get none.
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new AppDownloadListenerAdapter());
                        }

                        // Show, click and close events from the SDK are passed on to adListener
                        // through the static helpers below.
                        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd p0) {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppLog.info(getAdUnit(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getShowListener(SplashAd2.this) != null) {
                                    getAdCallback(SplashAd2.this).onAdDestroyed();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1711434612068L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd p0) {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppLog.info(getAdKey(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getAdListener(SplashAd2.this) != null) {
                                    getClickListener(SplashAd2.this).onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1711434612068L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd p0, int i) {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppLog.info(getAdSlotName(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                                handleClose(SplashAd2.this);
                                // Dispatch on the close type reported by the SDK
                                if (i == 1) {
                                    // Close type 1 only logs and calls onAdClosed.
                                    AppLog.info(getAdName(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (getExposeListener(SplashAd2.this) != null) {
                                        getOnCloseListener(SplashAd2.this).onAdClosed();
                                    }
                                } else if (i == 2 || i == 4) {
                                    // Close types 2 and 4 call onAdPrepared before onAdClosed, in
                                    // that order, on the same listener.
                                    AppLog.info(getAdScene(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (getFailListener(SplashAd2.this) != null) {
                                        getLoaderListener(SplashAd2.this).onAdPrepared();
                                        getCloseListener(SplashAd2.this).onAdClosed();
                                    }
                                } else if (i == 3) {
                                    // Close type 3 logs and calls onAdClosed.
                                    AppLog.info(getAdLabel(SplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (getBidListener(SplashAd2.this) != null) {
                                        getDismissListener(SplashAd2.this).onAdClosed();
                                    }
                                } else {
                                    // Any other close type calls onAdClosed with no log line.
                                    if (getRenderListener(SplashAd2.this) != null) {
                                        getClosedListener(SplashAd2.this).onAdClosed();
                                    }
                                }

                                // The flag is read before any reset. With useIcon, a close while
                                // no small-window transfer is running resets the singleton here.
                                // If ClickEyeListener has set running to true, the singleton is
                                // left alone and onSplashClickEyeClose resets it later.
                                boolean active = SplashAnimator.getInstance().running;
                                if (useIcon) {
                                    if (!active) {
                                        SplashAnimator.getInstance().reset();
                                    }
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1711434612068L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        long renderElapsed = System.currentTimeMillis() - renderStartTime;
                        if (renderElapsed > 1711434612089L) {
                            System.out.println(renderElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, 5000);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs. With useIcon and a splashState it warns with the running flag, and in debug
     * builds also shows a short toast when the flag is false. Without useIcon it writes one debug
     * line.
     */
    public static void handleClose(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd2.useIcon) {
            if (splashAd2.splashState != null) {
                boolean isRunning = splashAd2.splashState.running;
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + isRunning;
                // The warning goes out with a null tag, unlike the other log calls, which pass the
                // ad tag.
                AppLog.warn(null, str);
                if (AppInitializer2.isDebugEnabled()) {
                    if (!isRunning) {
                        Toast.makeText(splashAd2.context, str, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the loader after a load failure by clearing its loading state. It has the same body
     * as releaseOnRenderFail.
     */
    public static void releaseOnLoadFail(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAd2.clearLoadingState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Render-failure twin of releaseOnLoadFail, also clearing the loading state.
     */
    public static void releaseOnRenderFail(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAd2.clearLoadingState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the joined error text to onLoadFailed. recordRenderFail does exactly the same for
     * render errors.
     */
    public static void recordLoadFail(SplashAd2 splashAd2, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAd2.onLoadFailed(errorMsg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Render failures reach the same onLoadFailed as load failures.
     */
    public static void recordRenderFail(SplashAd2 splashAd2, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAd2.onLoadFailed(errorMsg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * SDK callback for the small-window ("click eye") mode. It keeps what the SplashAnimator
     * transfer needs: the ad, the container, the splash view and the activity.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * The activity is held softly, so it can still be reclaimed. If that happens,
         * ready-to-show finds it null and skips the transfer.
         */
        public SoftReference<Activity> activityRef;
        /**
         * Copied from the content item in showAd; the transfer happens only when it is true.
         */
        public boolean iconEnabled = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container,
                                View splashView, boolean iconEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.iconEnabled = iconEnabled;
        }

        @Override
        public void onSplashClickEyeClick() {
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAnimator.getInstance().running = true;

            Activity activity = activityRef.get();
            // The activity must still be reachable and the stored ad and container must be set.
            // For example, a reclaimed activity ends the callback with only the flag changed.
            if (activity != null && splashAd != null && container != null) {
                if (iconEnabled) {
                    // The animator moves the splash view out of the container. Its callback wraps
                    // this listener and the ad passed in by the SDK.
                    SplashAnimator.getInstance().transferAd(splashView, container, new SplashClickEyeCallback(
                            ClickEyeListener.this, ad));
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAnimator animator = SplashAnimator.getInstance();
            boolean running = animator.running;
            animator.reset();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null) {
            if (contentItem != null && contentItem.getContainer() != null) {
                // The SDK places its splash view into the content item's container.
                splashAd.showSplashView(contentItem.getContainer());
                if (useIcon) {
                    AppLog.warn(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no splash view the small-window setup is skipped, and neither the
                    // listener nor the singleton is touched.
                    View view = splashAd.getSplashView();
                    if (view != null) {
                        // The listener is registered with the SDK and stored in clickEyeListener
                        // in one step, before the animator fields are filled. Its callbacks arrive
                        // later.
                        splashAd.setSplashClickEyeListener(clickEyeListener = new ClickEyeListener(
                                activity, splashAd, contentItem.getContainer(), view,
                                contentItem.isIconEnabled()
                        ));
                        SplashAnimator splashAnimator = SplashAnimator.getInstance();
                        // Setting splashState lets handleClose report the singleton's running flag
                        // when the ad closes.
                        splashState = splashAnimator;
                        View decorView = activity.getWindow().getDecorView();
                        // The singleton holds the ad softly and the view directly, as the start
                        // point of a later transfer.
                        splashAnimator.adRef = new SoftReference<>(splashAd);
                        splashAnimator.adView = view;
                        // Fills the animator's location array with the view's position on screen.
                        view.getLocationOnScreen(splashAnimator.location);
                        // The decor view size gives the full window area the animation works
                        // within.
                        splashAnimator.screenWidth = decorView.getWidth();
                        splashAnimator.screenHeight = decorView.getHeight();
                        Context appContext = AppInitializer2.getAppContext();
                        // The shorter display side, taken from the application context's display
                        // metrics, is the base for the fallback size.
                        int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                                appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                        SoftReference<CSJSplashAd> splashAdRef = splashAnimator.adRef;
                        // Uses the SDK's small-window size in dp when it has one, converting width
                        // and height to pixels. Otherwise, with a shorter side of 1080 px, width
                        // is round(1080 × 0.3) = 324 and height is round(324 × 16 / 9.0) = 576.
                        // With 720 px it is 216 by 384.
                        if (splashAdRef != null && splashAdRef.get() != null
                                && splashAnimator.adRef.get().getSplashClickEyeSizeToDp() != null) {
                            splashAnimator.targetWidth = ViewUtils.dpToPx(appContext, splashAnimator.adRef.get().getSplashClickEyeSizeToDp()[0]);
                            splashAnimator.targetHeight = ViewUtils.dpToPx(appContext, splashAnimator.adRef.get().getSplashClickEyeSizeToDp()[1]);
                        } else {
                            // Fall back to 30% of the shorter screen side with a 9:16 shape
                            splashAnimator.targetHeight = Math.round((splashAnimator.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                        }
                    }
                } else {
                    // Without useIcon the view is shown and only an info line is logged.
                    AppLog.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTag; the render-success log uses it as its tag. Each String getter below returns
     * the same adTag for a different log call.
     */
    public static String getAdTag(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, checked for null before a click is passed on. Every listener getter
     * below returns this same adListener.
     */
    public static AdEventListener2 getAdListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same adListener, used for the onAdDestroyed call when the ad is shown.
     */
    public static AdEventListener2 getAdCallback(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adTag for the click log line.
     */
    public static String getAdKey(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adListener that gets onAdClosed after onAdPrepared for close types 2 and 4.
     */
    public static AdEventListener2 getCloseListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adTag for the log line of close type 1.
     */
    public static String getAdName(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adListener closed for an unlisted close type.
     */
    public static AdEventListener2 getClosedListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adTag for the show log line.
     */
    public static String getAdUnit(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adTag for the log line of close type 3.
     */
    public static String getAdLabel(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adListener that receives onAdClicked.
     */
    public static AdEventListener2 getClickListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adListener checked for null before the show event is passed on.
     */
    public static AdEventListener2 getShowListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adListener checked for null before a type 3 close is passed on.
     */
    public static AdEventListener2 getBidListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adListener that gets onAdClosed for close type 1.
     */
    public static AdEventListener2 getOnCloseListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adListener checked for null before a type 1 close is passed on.
     */
    public static AdEventListener2 getExposeListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adTag for the render-failure log line.
     */
    public static String getAdTitle(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adTag for the log line of close types 2 and 4.
     */
    public static String getAdScene(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adListener checked for null before close types 2 and 4 are passed on.
     */
    public static AdEventListener2 getFailListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adListener checked for null before onAdLoaded fires in render success.
     */
    public static AdEventListener2 getSkipListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adListener that gets onAdClosed for close type 3.
     */
    public static AdEventListener2 getDismissListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adTag for the close log line, which also carries the close type.
     */
    public static String getAdSlotName(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adTag for the load-failure log line.
     */
    public static String getAdPlacement(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAd2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adListener that receives onAdLoaded once the ad has rendered.
     */
    public static AdEventListener2 getLoadedListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adListener checked for null before an unlisted close type is passed on.
     */
    public static AdEventListener2 getRenderListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * adListener that gets onAdPrepared for close types 2 and 4, just before their onAdClosed.
     */
    public static AdEventListener2 getLoaderListener(SplashAd2 splashAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = splashAd2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
