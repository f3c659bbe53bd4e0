/*
 * Wraps a NativeUnifiedADData native ad so the NativeAdController base can read its text and
 * images, attach it to views and release it. createView lazily builds a reusable MediaView for
 * video ads, and onViewsReady binds the ad to a NativeAdContainer, registers click views and, if
 * that MediaView exists, binds video playback to it, so createView must run before onViewsReady
 * for video to play. prepareView only feeds onViewsReady when a reflection check fails. SDK
 * callbacks send clicks to reportClick, exposures to scheduleReady and errors to StatsTracker2,
 * using the placement, description and click URL kept from construction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class QqNativeAd extends NativeAdController<NativeUnifiedADData> {
    /**
     * Filled lazily by getTags and then returned as the same instance on every later call. Changes
     * to the ad data after the first call are not reflected.
     */
    public List<String> imageList;
    /**
     * Side length of the square proxy click view that onViewsReady adds when it has to create its
     * own container. It is computed once, at class load, from 15.
     */
    private static final int CLICK_AREA_SIZE = TimedFloatConverter.convertToIntLogged(15.0F);
    private final String clickUrl;
    private final String desc;
    private final String placementId;
    /**
     * Stays null when the five-argument constructor is used. onViewsReady replaces null with a
     * default VideoOption and keeps it, so later bindings reuse the same option.
     */
    private VideoOption videoOption;
    /**
     * Created only by createView for ads with pattern type 2. onViewsReady binds video only when
     * this is non-null.
     */
    private MediaView mediaView;

    public QqNativeAd(NativeUnifiedADData data, String placementId, String desc, String clickUrl, AdEventListener2 listener) {
        // Delegates with a null VideoOption, so a default option is built later if a video is
        // bound.
        this(data, null, placementId, desc, clickUrl, listener);
    }

    public QqNativeAd(NativeUnifiedADData data, VideoOption videoOption, String placementId, String desc, String clickUrl, AdEventListener2 listener) {
        super(data, listener);
        this.placementId = placementId;
        this.desc = desc;
        this.clickUrl = clickUrl;
        this.videoOption = videoOption;
    }


    /**
     * Static accessor used by the anonymous SDK error listener in onViewsReady to read the
     * description passed at construction.
     */
    public static String descriptionOf(QqNativeAd ad) {
        long s = System.currentTimeMillis();
        String desc = ad.desc;
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return desc;
    }

    /**
     * Walks up the ancestors of originalContainer, starting at its direct parent and not at the
     * container itself, and checks at most six levels (i from 0 to 5). For example, with parents
     * A, then B, then a NativeAdContainer C, A is checked at i=0, B at i=1 and C is returned at
     * i=2. It returns null when the chain ends or no match is found within six levels.
     */
    private NativeAdContainer findAdContainer(ViewGroup originalContainer) {
        long s = System.currentTimeMillis();
        ViewParent parent = originalContainer.getParent();
        for(int i = 0; i <= 5; i++) {
            if(parent instanceof NativeAdContainer) {
                NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                long g = System.currentTimeMillis() - s;
                if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
                return nativeAdContainer;
            } else {
                if(parent == null) {
                    break;
                }
                parent = parent.getParent();
            }
        }
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return null;
    }

    /**
     * Static accessor that the SDK error listener uses to read the placement id passed at
     * construction.
     */
    public static String placementIdOf(QqNativeAd ad) {
        long s = System.currentTimeMillis();
        String placementId = ad.placementId;
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return placementId;
    }

    /**
     * Static accessor that the SDK error listener uses to read the click URL passed at
     * construction.
     */
    public static String clickUrlOf(QqNativeAd ad) {
        long s = System.currentTimeMillis();
        String clickUrl = ad.clickUrl;
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return clickUrl;
    }

    @Override
    public String getAppName2() {
        long s = System.currentTimeMillis();
        // Returns the SDK's description text, not an app name field.
        String desc = this.data.getDesc();
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return desc;
    }

    @Override
    public String getDescription() {
        long s = System.currentTimeMillis();
        // Does not read the ad data. The result comes only from StringDecoder.
        String string = StringDecoder.decode(new byte[]{},new byte[]{});
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return string;
    }

    @Override
    public void release() {
        long s = System.currentTimeMillis();
        if (this.data != null) {
            try {
                this.data.destroy();
            } catch (Exception ignored) {
            }
        }
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public int getIconRes() {
        long s = System.currentTimeMillis();
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        // No drawable resource is provided for this ad source.
        return 0;
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup originalContainer, @NonNull List<View> triggerViews) {
        long s = System.currentTimeMillis();
        if (originalContainer == null && triggerViews != null && triggerViews.size() > 0) {
            long g = System.currentTimeMillis() - s;
            if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        // From here on originalContainer is dereferenced, so it must be non-null.
        Context context = originalContainer.getContext();
        NativeAdContainer adContainer = this.findAdContainer(originalContainer);
        List<View> clickViews;
        if (adContainer == null) {
            // No ancestor container was found, so a new one is added inside originalContainer. The
            // two -1 arguments give it the container's full width and height.
            adContainer = new NativeAdContainer(context);
            originalContainer.addView(adContainer, -1, -1);
            // A small proxy view inside the ad container receives the clicks of the first trigger view
            final View button = new View(context);
            clickViews = new ArrayList<>();
            clickViews.add(button);
            adContainer.addView(button, CLICK_AREA_SIZE, CLICK_AREA_SIZE);
            // Only the first trigger view gets a listener, so triggerViews must not be empty on
            // this path. Its click is replayed on the proxy view so the SDK sees a click on a
            // registered view, and it is also recorded by the analytics auto-track helper.
            triggerViews.get(0).setOnClickListener(view -> {
                        long s2 = System.currentTimeMillis();
                        button.performClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        long g2 = System.currentTimeMillis() - s2;
                        if (g2 > 1711434611762L) {
                            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
            );
        } else {
            // An existing container is already in the hierarchy, so the caller's trigger views are
            // registered as they are.
            clickViews = triggerViews;
        }
        AppLog.info(null, StringDecoder.decode(new byte[]{},new byte[]{}) + triggerViews.size());
        // Registers clickViews with the SDK. On the created-container path this list holds only
        // the proxy view.
        this.data.bindAdToView(context, adContainer, null, clickViews);
        // The listener is set after binding. It maps SDK events onto the base controller's
        // reporting.
        this.data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long s = System.currentTimeMillis();
                QqNativeAd.this.reportClick();
                long g = System.currentTimeMillis() - s;
                if(g > 1711434611760L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

            @Override
            public void onADError(AdError adError) {
                long s = System.currentTimeMillis();
                // Joins the SDK error code and message around a decoded separator. The combined
                // text is reported with status 1 and the three values stored at construction.
                String errorMsg = adError.getErrorCode() +  StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg();
                StatsTracker2.getInstance(AppInitializer2.getApplication()).reportStatus(1, QqNativeAd.placementIdOf(QqNativeAd.this), QqNativeAd.descriptionOf(QqNativeAd.this), QqNativeAd.clickUrlOf(QqNativeAd.this), errorMsg);
                long g = System.currentTimeMillis() - s;
                if(g > 1711434611760L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

            @Override
            public void onADExposed() {
                long s = System.currentTimeMillis();
                // An exposure is what marks the ad as ready through the base class.
                QqNativeAd.this.scheduleReady();
                long g = System.currentTimeMillis() - s;
                if(g > 1711434611760L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

            @Override
            public void onADStatusChanged() {
                long s = System.currentTimeMillis();
                long g = System.currentTimeMillis() - s;
                if(g > 1711434611760L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}
        });

        // Video is bound only when createView has already produced a MediaView. If createView has
        // not run yet, this ad is bound without video.
        if(this.mediaView != null) {
            if(this.videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }

            // Every media callback below only measures its own elapsed time. No playback event
            // changes state in this class.
            this.data.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}
                @Override
                public void onVideoCompleted() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoError(AdError error) {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoInit() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoLoaded(int progress) {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoLoading() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoPause() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoReady() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoResume() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoStart() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}

                @Override
                public void onVideoStop() {
                    long s = System.currentTimeMillis();
                    long g = System.currentTimeMillis() - s;
                    if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}}
            });
        }
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public List<String> getTags() {
        long s = System.currentTimeMillis();
        if (this.imageList == null) {
            this.imageList = new ArrayList<>();
            List<String> imageList = this.data.getImgList();
            if (imageList != null && !imageList.isEmpty()) {
                this.imageList.addAll(imageList);
            } else {
                this.imageList.add(this.data.getImgUrl());
            }
        }
        List<String> ret = this.imageList;
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return ret;
    }

    @Override
    public String getButtonText() {
        long s = System.currentTimeMillis();
        // Returns the SDK icon URL as the button text.
        String iconUrl = this.data.getIconUrl();
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return iconUrl;
    }

    @Override
    public String getImageUrl() {
        long s = System.currentTimeMillis();
        // Does not read the ad's image URLs. getTags is where the SDK images are exposed.
        String string = StringDecoder.decode(new byte[]{},new byte[]{});
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return string;
    }

    @Override
    public String getAdId() {
        long s = System.currentTimeMillis();
        // Returns the SDK title as the id.
        String title = this.data.getTitle();
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return title;
    }

    @Override
    public View createView() {
        long s = System.currentTimeMillis();
        if(this.data.getAdPatternType() == 2) {
            if(this.mediaView == null) {
                this.mediaView = new MediaView(AppInitializer2.getApplication());
            }
            MediaView mediaView = this.mediaView;
            long g = System.currentTimeMillis() - s;
            if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return mediaView;
        } else {
            long g = System.currentTimeMillis() - s;
            if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return null;
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup originalContainer, @NonNull View triggerView) {
        long s = System.currentTimeMillis();
        boolean isSupported = false;
        // Falls back to binding with a single trigger view when the base class lacks the list-based method
        try {
            NativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), ViewGroup.class, List.class);
            isSupported = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!isSupported) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            // Wraps the single trigger view in a one-element list. This meets the non-empty
            // requirement that onViewsReady has when it creates its own container.
            List<View> triggerViews = new ArrayList<>();
            triggerViews.add(triggerView);
            this.onViewsReady(originalContainer, triggerViews);
        }
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public String getHeadline() {
        long s = System.currentTimeMillis();
        String title;
        if (this.data.getAppMiitInfo() != null && !TextUtils.isEmpty(this.data.getAppMiitInfo().getAppName())) {
            title = this.data.getAppMiitInfo().getAppName();
            long g = System.currentTimeMillis() - s;
            if(g > 1711434611761L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        } else {
            title = this.data.getTitle();
            long g = System.currentTimeMillis() - s;
            if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
        return title;
    }

    @Override
    public boolean isReady() {
        long s = System.currentTimeMillis();
        boolean appAd = this.data.isAppAd();
        long g = System.currentTimeMillis() - s;
        if(g > 1711434611762L) {System.out.println(g + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return appAd;
    }
}
