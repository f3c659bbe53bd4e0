/*
 * Loads a single draw ad through the ad SDK and hands it to a content container. finishLoad defers
 * the request until the SDK is ready. requestDrawAd then asks the SDK load manager for an ad,
 * using the scene from buildScene. Its callback either clears the loading state and reports an
 * error, or keeps the first returned ad, attaches an interaction listener and tells adListener the
 * ad is loaded. drawAd and adInteractionListener are only filled by that callback, so
 * attachDrawView and getAdInfo expect a successful load to have happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdLoader extends KsBidAdLoader {

    /**
     * Set only when a load returns a non-null first ad. After an error or an empty list it keeps
     * its previous value, and while it is null attachDrawView does nothing.
     */
    private KsDrawAd drawAd;

    /**
     * Kept as a field so attachDrawView can set the same listener again right before the view is
     * added to the container.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;

    public KsDrawAdLoader(Context context, AdLoadController loadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener, ContentItem contentItem, String tag) {
        super(context, loadController, positionConfigItem, adListener, contentItem, tag);
    }

    @Override
    public boolean isBidding() {
        long j = System.currentTimeMillis();
        j = System.currentTimeMillis() - j; if (j > 1711434611934L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));} return true;
    }

    @Override
    public void finishLoad() {
        long j = System.currentTimeMillis();
        // The request runs only once runWhenSdkReady decides the SDK is usable, so finishLoad
        // returns before any ad has arrived.
        runWhenSdkReady(() -> {
            requestDrawAd();
        });
        j = System.currentTimeMillis() - j; if (j > 1711434611934L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void requestDrawAd() {
        long j = System.currentTimeMillis();
        // loadDrawAd is asynchronous, and its result arrives later through exactly one of the two
        // callbacks below.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                long j = System.currentTimeMillis();
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The loading state is cleared before the error is reported, so listeners reacting
                // to the error do not see this loader as still busy.
                clearLoadingState();
                // The reported message joins the SDK error code and message with a separator, so
                // both reach the error path.
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                j = System.currentTimeMillis() - j; if (j > 1711434611934L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long j = System.currentTimeMillis();
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first element
                // all fall to the else branch and are treated as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // The SDK's media extra info is passed on before any listener is told the ad
                    // is ready.
                    reportExtraData(drawAd.getMediaExtraInfo());

                    // Clicks are forwarded to adListener when one is set, while the video playback
                    // callbacks below only write to the log.
                    adInteractionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long j = System.currentTimeMillis();
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            j = System.currentTimeMillis() - j; if (j > 1711434611933L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onAdShow() {
                            long j = System.currentTimeMillis();
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdDestroyed();
                            }
                            j = System.currentTimeMillis() - j; if (j > 1711434611933L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long j = System.currentTimeMillis();
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j = System.currentTimeMillis() - j; if (j > 1711434611933L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long j = System.currentTimeMillis();
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j = System.currentTimeMillis() - j; if (j > 1711434611933L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long j = System.currentTimeMillis();
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j = System.currentTimeMillis() - j; if (j > 1711434611933L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long j = System.currentTimeMillis();
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j = System.currentTimeMillis() - j; if (j > 1711434611933L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }

                        @Override
                        public void onVideoPlayError() {
                            long j = System.currentTimeMillis();
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j = System.currentTimeMillis() - j; if (j > 1711434611933L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    };

                    // The listener is attached before onAdLoaded fires, so interaction events from
                    // an ad shown right after loading are already routed.
                    drawAd.setAdInteractionListener(adInteractionListener);

                    if (adListener != null) {
                        // drawAd is assigned by this point, so a caller reacting to onAdLoaded can
                        // go straight on to attachDrawView.
                        adListener.onAdLoaded();
                    }
                } else {
                    // An empty result takes the same clear-then-report path as an SDK error, but
                    // without an error code.
                    clearLoadingState();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                j = System.currentTimeMillis() - j; if (j > 1711434611934L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        j = System.currentTimeMillis() - j; if (j > 1711434611934L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void attachDrawView(Activity activity) {
        long j = System.currentTimeMillis();
        if (drawAd != null && activity != null) {
            // Adding a view that already has a parent makes Android throw IllegalStateException.
            // This check skips the add, so repeated calls do not put the same view in twice.
            if (drawAd.getDrawView(activity).getParent() == null) {
                if (contentItem != null && contentItem.getContainer() != null) {
                    // The listener is attached again before the view enters the container, so
                    // events from this placement are handled.
                    drawAd.setAdInteractionListener(adInteractionListener);
                    contentItem.getContainer().addView(drawAd.getDrawView(activity));
                }
            }
        }
        j = System.currentTimeMillis() - j; if (j > 1711434611934L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long j = System.currentTimeMillis();
        // the SDK keeps its ad template in a private field, read it by reflection
        Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public. Without it, field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adtemplate = (AdTemplate) field.get(drawAd);
        // Returns the first AdInfo of the template. The result is null when the template itself is
        // null or its info list is empty.
        AdInfo adInfo = adtemplate != null && adtemplate.adInfoList.size() > 0 ? adtemplate.adInfoList.get(0) : null;
        j = System.currentTimeMillis() - j; if (j > 1711434611934L) {System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adInfo;
    }
}
