/*
 * Requests, renders and shows one native express ad through the TTAdNative API, then places the
 * rendered view inside the content item's container. createAdSlot builds the request that both
 * getBidToken and finishLoad use. The load callback in finishLoad stores the first ad in
 * expressAd, installs an interaction listener and calls render. A successful render stores adView,
 * adWidth and adHeight and only then reports the load to eventListener, so attachAdView has a view
 * to add only after that point. destroy releases expressAd, and the static helpers each read a
 * field or forward one call on the instance they are given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdProvider extends BiddingAdLoader {
    /**
     * The one ad in use, taken from the first element of the loaded list. It is null before a load
     * completes and after destroy, and attachAdView, getExtraInfo and the dislike callback all
     * check for that.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept as a field so that attachAdView can install the same listener on expressAd again before
     * showing it, keeping click, show and render events going to this provider.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * The rendered view from onRenderSuccess. attachAdView adds it only while it has no parent, so
     * a second attach does not add it again.
     */
    public View adView;
    /**
     * The rendered width and height, converted to int by TimedFloatConverter.convertToIntLogged.
     * attachAdView gives the view an explicit size only when both values are positive.
     */
    public int adWidth;
    public int adHeight;

    public NativeExpressAdProvider(Context context, AdLoadController loadController, PositionConfigBean.PositionConfigItem model, AdEventListener2 eventListener, ContentItem contentItem, String codeId) {
        super(context, loadController, model, eventListener, contentItem, codeId);
    }

    /**
     * Builds a request for a single ad. The width defaults to 320 and is replaced only when the
     * container's inner width (its width minus left and right padding) is positive. For example, a
     * width of 1080 with 24 padding on each side gives 1032, which is passed through
     * convertToIntTimed. A container that has not been laid out yet reports width 0 and keeps the
     * default.
     */
    public final AdSlot createAdSlot() {
        long methodStart = System.currentTimeMillis();
        int expressWidth = 320;
        if (contentItem != null && contentItem.getContainer() != null) {
            ViewGroup container = contentItem.getContainer();
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                expressWidth = TimedFloatConverter.convertToIntTimed(width);
            }
        }

        // Only the width is constrained; the height passed is 0. The image size 640x320 is fixed
        // whatever the container size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);

        // adMarkup comes from the superclass. TextUtils.isEmpty treats null and "" alike, so in
        // either case the slot goes out without bid data.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // Runs after the base settings so the superclass hook sees them already on the builder,
        // and anything it sets on the same builder can replace them.
        configureBuilder(builder);

        AdSlot result = builder.build();
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until an ad has loaded. Otherwise it follows two reflected fields from
     * expressAd down to an inner object and invokes a method on it to get a JSONObject. Any
     * failure in that lookup propagates to the caller instead of being caught here.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long methodStart = System.currentTimeMillis();
        if (expressAd == null) {
            return null;
        }
        // Reads the media extra info JSON from the ad's internal objects by reflection
        Object descRet = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        descRet = ReflectUtils.reflect(descRet).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject result = ReflectUtils.reflect(descRet).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Superclass teardown runs first. The SDK ad is then destroyed and the field is nulled, so a
     * later getExtraInfo returns null and a later attachAdView skips the listener setup. adView
     * and the stored sizes are left as they are.
     */
    @Override
    public void destroy() {
        long methodStart = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the token from the same slot a load would use, so the token and the later request
     * share the code id, size and any bid markup.
     */
    @Override
    public String getBidToken() {
        long methodStart = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        String result = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The load runs asynchronously and every outcome arrives on the anonymous listener. A
     * successful fetch is not reported as loaded; that waits for onRenderSuccess, and a render
     * failure is reported as a failure.
     */
    @Override
    public void finishLoad() {
        long methodStart = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A load error takes two steps: reportLoadError passes a message built from the code,
            // a separator and the SDK message to onLoadFailed(String), and then the static
            // onLoadFailed calls notifyFailure.
            @Override
            public void onError(int code, String message) {
                long methodStart = System.currentTimeMillis();
                reportLoadError(NativeExpressAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLog.error(getLogTagForError(NativeExpressAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                NativeExpressAdProvider.onLoadFailed(NativeExpressAdProvider.this);
                {
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1711434612054L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long methodStart = System.currentTimeMillis();
                // A null or empty list is treated as a failure but only calls notifyFailure,
                // without the message path used by onError, and returns before any field is set.
                if (list == null || list.isEmpty()) {
                    reportEmptyLoad(NativeExpressAdProvider.this);
                    {
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1711434612054L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                AppLog.info(getLogTagForLoad(NativeExpressAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches the single ad requested by
                // setAdCount(1) in createAdSlot.
                expressAd = list.get(0);
                // The superclass receives the media extra info before rendering starts, so it is
                // already handled by the time success is reported.
                handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListenerAdapter());

                // A new listener is built on each load and stored in expressInteractionListener,
                // replacing any earlier one.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long methodStart = System.currentTimeMillis();
                        if (getListenerForClickCheck(NativeExpressAdProvider.this) != null) {
                            getListenerForClick(NativeExpressAdProvider.this).onAdClicked();
                        }
                        {
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if (methodDuration > 1711434612100L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long methodStart = System.currentTimeMillis();
                        if (getListenerForShow(NativeExpressAdProvider.this) != null) {
                            getListenerForShowCall(NativeExpressAdProvider.this).onAdDestroyed();
                        }
                        {
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if (methodDuration > 1711434612100L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long methodStart = System.currentTimeMillis();
                        AppLog.error(getLogTagForRenderFail(NativeExpressAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        reportRenderError(NativeExpressAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        NativeExpressAdProvider.onRenderFailed(NativeExpressAdProvider.this);
                        {
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if (methodDuration > 1711434612100L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long methodStart = System.currentTimeMillis();
                        adView = view;
                        adWidth = TimedFloatConverter.convertToIntLogged(width);
                        adHeight = TimedFloatConverter.convertToIntLogged(height);
                        AppLog.info(getLogTagForRender(NativeExpressAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getListenerForLoadCheck(NativeExpressAdProvider.this) != null) {
                            getListenerForLoadCall(NativeExpressAdProvider.this).onAdLoaded();
                        }
                        {
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if (methodDuration > 1711434612100L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // The listener is set before render() because the render result is delivered
                // through it; rendering first could miss onRenderSuccess or onRenderFail.
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.render();
                {
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1711434612054L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the anonymous callbacks pass a failure message to the instance method
     * onLoadFailed(String) on the given provider.
     */
    public static void reportLoadError(NativeExpressAdProvider self, String message) {
        long methodStart = System.currentTimeMillis();
        self.onLoadFailed(message);
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other getLogTag helpers each return the same logTag field of the given
     * instance.
     */
    public static String getLogTagForError(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        String result = self.logTag;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shares its name with the instance onLoadFailed(String) but is a separate static overload; it
     * only calls notifyFailure.
     */
    public static void onLoadFailed(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        self.notifyFailure();
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty load result ends in the same notifyFailure call as an error, with no message
     * recorded first.
     */
    public static void reportEmptyLoad(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        self.notifyFailure();
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForLoad(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        String result = self.logTag;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForRenderFail(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        String result = self.logTag;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Render errors are passed to the same onLoadFailed(String) used for load errors, so they are
     * not told apart at that level.
     */
    public static void reportRenderError(NativeExpressAdProvider self, String message) {
        long methodStart = System.currentTimeMillis();
        self.onLoadFailed(message);
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes a render failure by calling notifyFailure, just as after a load error.
     */
    public static void onRenderFailed(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        self.notifyFailure();
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the following getListener helpers each return eventListener without any check, so
     * every caller tests the result for null before using it.
     */
    public static AdEventListener2 getListenerForClickCheck(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 result = self.eventListener;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getListenerForClick(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 result = self.eventListener;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getListenerForShow(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 result = self.eventListener;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getListenerForShowCall(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 result = self.eventListener;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getListenerForLoadCheck(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 result = self.eventListener;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForRender(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        String result = self.logTag;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getListenerForLoadCall(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 result = self.eventListener;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null activity is logged and nothing else happens. Otherwise the listeners are installed
     * again, and the dislike callback is bound to this activity before the view is added.
     */
    @Override
    public void attachAdView(Activity activity) {
        long methodStart = System.currentTimeMillis();
        if (activity == null) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long methodDuration = System.currentTimeMillis() - methodStart;
                if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (expressAd != null) {
            // A new download listener is created on each attach. The stored interaction listener
            // is installed again so that events after the attach still reach this provider.
            expressAd.setDownloadListener(new AppDownloadListenerAdapter());
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String message, boolean value) {
                    long methodStart = System.currentTimeMillis();
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (getListenerForCloseCheck(NativeExpressAdProvider.this) != null) {
                        getListenerForClose(NativeExpressAdProvider.this).onAdClosed();
                    }
                    {
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1711434612080L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Cancelling the dislike dialog does nothing apart from timing.
                @Override
                public void onCancel() {
                    long methodStart = System.currentTimeMillis();
                    {
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1711434612080L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Showing the dislike dialog is not reported to anyone.
                @Override
                public void onShow() {
                    long methodStart = System.currentTimeMillis();
                    {
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1711434612080L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Android's addView throws if the child already has a parent, so the parent check also
        // makes repeated attaches do nothing. Nothing is added when there is no container.
        if (adView != null && adView.getParent() == null) {
            if (contentItem != null && contentItem.getContainer() != null) {
                ViewGroup container = contentItem.getContainer();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );

                // Each attach that passes the checks adds a fresh wrapper that fills the
                // container's width, wraps its height and is centered, and the ad view goes inside
                // it.
                FrameLayout expressLayout = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(expressLayout, layoutParams);

                // An explicit centered size is used only when both dimensions are positive. For
                // example, 1032 by 0 falls to the else branch and the view is added with the
                // wrapper's default layout params.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                    adLayoutParams.gravity = Gravity.CENTER;
                    expressLayout.addView(adView, adLayoutParams);
                } else {
                    expressLayout.addView(adView);
                }
            }
        }
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the dislike callback to check for a listener before onAdClosed; it returns the same
     * eventListener as getListenerForClose.
     */
    public static AdEventListener2 getListenerForCloseCheck(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 result = self.eventListener;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns eventListener for the onAdClosed call that follows a successful check in the dislike
     * callback.
     */
    public static AdEventListener2 getListenerForClose(NativeExpressAdProvider self) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 result = self.eventListener;
        {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1711434612091L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
