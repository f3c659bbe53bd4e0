/*
 * Loads a single KsAdSDK feed ad as a bidding source and later places its view in the content
 * container. finishLoad builds the scene and defers loadFeedAd until the SDK is ready; the load
 * callback keeps the first ad, mutes it, wires an interaction listener that forwards clicks, shows
 * and dislikes to the event listener, and then reports the load. Empty results and errors go to
 * both onLoadFailed and onLoadError. renderAd attaches the stored view afterwards, and getAdInfo
 * reads the ad's AdInfo by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends KsBidAdLoader {
    private KsFeedAd feedAd;
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(final Context context, final AdLoadController provider, final PositionConfigBean.PositionConfigItem profile,
                          final AdEventListener2 listener, final ContentItem container, final String scene) {
        super(context, provider, profile, listener, container, scene);
    }

    /**
     * The static accessors let the anonymous SDK callbacks reach this loader's state; both
     * reporters here call onLoadError with the given message.
     */
    public static void reportLoadError(final KsFeedAdLoader loader, final String message) {
        loader.onLoadError(message);
    }

    public static void reportEmptyLoad(final KsFeedAdLoader loader, final String message) {
        loader.onLoadError(message);
    }

    /**
     * Both notifiers call onLoadFailed; the load callbacks pair one of them with a reporter.
     */
    public static void notifyLoadEmpty(final KsFeedAdLoader loader) {
        loader.onLoadFailed();
    }

    public static void notifyLoadFailed(final KsFeedAdLoader loader) {
        loader.onLoadFailed();
    }

    /**
     * All eight listener getters below return the same adListener field, so which one a callback
     * uses makes no difference.
     */
    public static AdEventListener2 getAdListener(final KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdShowListener(final KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdCloseListener(final KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdLoadListener(final KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdLoadCallback(final KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdShowCallback(final KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdClickListener(final KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdClickCallback(final KsFeedAdLoader loader) {
        return loader.adListener;
    }

    /**
     * All five tag getters return the same logTag.
     */
    public static String getLogTag(final KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getLoadLogTag(final KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getClickLogTag(final KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getErrorLogTag(final KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getShowLogTag(final KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(final KsFeedAdLoader loader) {
        return loader.interactionListener;
    }

    /**
     * Returns the listener just stored so a call can be used inline.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(final KsFeedAdLoader loader,
                                                                       final KsFeedAd.AdInteractionListener listener) {
        loader.interactionListener = listener;
        return listener;
    }

    public static KsFeedAd setFeedAd(final KsFeedAdLoader loader, final KsFeedAd ad) {
        loader.feedAd = ad;
        return ad;
    }

    public static KsFeedAd getFeedAd(final KsFeedAdLoader loader) {
        return loader.feedAd;
    }

    @Override
    public void finishLoad() {
        final KsScene.Builder sceneBuilder = this.buildScene();
        // Only one ad is requested, matching the callback, which reads only the first list
        // element.
        sceneBuilder.adNum(1);
        if (this.contentItem != null && this.contentItem.getContainer() != null) {
            final int containerWidth = this.contentItem.getContainer().getWidth();
            // A zero width, as a view reports before layout, is skipped so no width is set on the
            // scene.
            if (containerWidth != 0) {
                sceneBuilder.width(containerWidth);
            }
        }
        // The builder is captured here and only built inside loadFeedAd once the SDK is ready.
        this.runWhenSdkReady(() -> this.loadFeedAd(sceneBuilder));
    }

    private void loadFeedAd(final KsScene.Builder sceneBuilder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            public void onFeedAdLoad(@Nullable final List<KsFeedAd> adList) {
                AppLog.error(getLoadLogTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first entry all count as empty, e.g. a list
                // of [null] takes this branch.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    notifyLoadEmpty(KsFeedAdLoader.this);
                    reportEmptyLoad(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    setFeedAd(KsFeedAdLoader.this, adList.get(0));
                    // The extra info is read from the ad just stored, so setFeedAd must come
                    // first.
                    KsFeedAdLoader.this.reportExtraData(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
                    // Video sound starts disabled.
                    getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
                    setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                        public void onAdClicked() {
                            AppLog.info(getClickLogTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdClickListener(KsFeedAdLoader.this) != null) {
                                getAdClickCallback(KsFeedAdLoader.this).onAdClicked();
                            }
                        }

                        public void onAdShow() {
                            AppLog.info(getShowLogTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdShowListener(KsFeedAdLoader.this) != null) {
                                getAdShowCallback(KsFeedAdLoader.this).onAdDestroyed();
                            }
                        }

                        public void onDislikeClicked() {
                            AppLog.info(getLogTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdListener(KsFeedAdLoader.this) != null) {
                                // A dislike is reported to the event listener as a close.
                                getAdCloseListener(KsFeedAdLoader.this).onAdClosed();
                            }
                        }

                        public void onDownloadTipsDialogShow() {
                        }

                        public void onDownloadTipsDialogDismiss() {
                        }
                    });
                    // The listener is attached now and applied again in renderAd, so the same
                    // instance stays bound before the view is added.
                    getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));
                    // onAdLoaded fires only after the ad and its listener are fully set up.
                    if (getAdLoadListener(KsFeedAdLoader.this) != null) {
                        getAdLoadCallback(KsFeedAdLoader.this).onAdLoaded();
                    }
                }
            }

            public void onError(final int code, final String msg) {
                AppLog.error(getErrorLogTag(KsFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Failure is signalled twice: onLoadFailed, then onLoadError with the code and
                // message joined, e.g. code 40003 followed by the SDK text.
                notifyLoadFailed(KsFeedAdLoader.this);
                reportLoadError(KsFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }

    @Override
    public boolean isBidding() {
        // Marks this source as a bidding one for the base class.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps its AdInfo in a private field of the feed ad object
        final Field adField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needs a loaded feedAd; before a successful load feedAd is null, and any reflection
        // failure propagates through the declared Throwable.
        adField.setAccessible(true);
        final AdInfo adInfo = (AdInfo) adField.get(this.feedAd);
        return adInfo;
    }

    @Override
    public void renderAd(final Activity context) {
        // Only attaches when the ad's view has no parent, since adding a view that already has a
        // parent makes addView throw; a missing ad, activity or container leaves the view
        // unattached.
        if (this.feedAd != null && context != null && this.feedAd.getFeedView(context).getParent() == null) {
            if (this.contentItem != null && this.contentItem.getContainer() != null) {
                this.feedAd.setAdInteractionListener(this.interactionListener);
                this.contentItem.getContainer().addView(this.feedAd.getFeedView(context));
            }
        }
    }
}
