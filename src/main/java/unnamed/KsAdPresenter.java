/*
 * Adapts a Kuaishou native ad to the NativeAdController interface. The ad is a KsNativeAd held in
 * the inherited data field, and each getter returns one ad field under a base-class accessor name.
 * Display goes through prepareView, which may pass the content view to onViewsReady. onViewsReady
 * registers the clickable views with the SDK and routes its click and show callbacks to
 * reportClick and scheduleReady in the base class. getTags caches its result in the inherited
 * labels field, and every method except the constructor times itself, printing a decoded message
 * only when the elapsed span exceeds a fixed constant.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsAdPresenter extends NativeAdController<KsNativeAd> {
    /**
     * Passes the ad and the listener straight to NativeAdController, which stores both.
     */
    public KsAdPresenter(KsNativeAd data, AdEventListener2 eventListener) {
        super(data, eventListener);
    }

    @Override
    public String getAppName2() {
        // startTime and endTime bracket the one read of the ad, so js is the elapsed time in
        // milliseconds (a read taking 3 ms gives 3). The message prints only if js is larger than
        // the constant below.
        long startTime = System.currentTimeMillis();
        // Returns the SDK's ad description under this accessor, not an app name.
        String adDescription = data.getAdDescription();
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adDescription;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // The result is a fixed decoded string, not a value read from the ad, so it is the same
        // for every instance.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }


    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // This is the Kuaishou ad-tag drawable for every ad, whatever the ad's content.
        int res = R.drawable.ygsdk_kuaishou_ad_tag;
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    /**
     * Returns the wrapped SDK ad itself, the same object that every accessor here reads.
     */
    public KsNativeAd getNativeAd() {
        long startTime = System.currentTimeMillis();
        KsNativeAd ad = data;
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup adBaseLayout, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Registration happens only when there is an ad and at least one clickable view. With an
        // empty list the ad is never registered, so no click or show callbacks arrive.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup viewGroup = adBaseLayout;
            // If no base layout is given, the first clickable view becomes the container when it
            // is a ViewGroup, otherwise its parent does. If it has no parent, null is passed to
            // the SDK.
            if (viewGroup == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    viewGroup = parent;
                }
            }
            // The SDK reports interactions through this listener, which forwards clicks and shows
            // into the base controller.
            data.registerViewForInteraction(viewGroup, clickableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // A click on any registered view is reported once through the base class.
                    KsAdPresenter.this.reportClick();
                    long endTime = System.currentTimeMillis();

                    long js = endTime - startTime;

                    boolean b = js > 1711434611924L;
                    if (b) {
                        System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // This show callback, not createView or prepareView, is what calls
                    // scheduleReady.
                    KsAdPresenter.this.scheduleReady();
                    long endTime = System.currentTimeMillis();

                    long js = endTime - startTime;

                    boolean b = js > 1711434611924L;
                    if (b) {
                        System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();

                    long js = endTime - startTime;

                    boolean b = js > 1711434611924L;
                    if (b) {
                        System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // Returns false without using the given listener or showing anything itself.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();

                    long js = endTime - startTime;

                    boolean b = js > 1711434611924L;
                    if (b) {
                        System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();

                    long js = endTime - startTime;

                    boolean b = js > 1711434611924L;
                    if (b) {
                        System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        // The list is built only once. The first call fills labels with the ad's image URLs in SDK
        // order, and later calls return that same list, which stays empty if the image list was
        // null.
        if (labels == null) {
            labels = new ArrayList<>();

            List<KsImage> imageList = data.getImageList();
            if (imageList != null) {
                for (KsImage item : imageList) {
                    labels.add(item.getImageUrl());
                }
            }
        }
        List<String> list = labels;
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // Returns the app icon URL under this accessor, not a button caption.
        String appIconUrl = data.getAppIconUrl();
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appIconUrl;
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String actionDescription = data.getActionDescription();
        // If the SDK gives a null or empty action description, a fixed decoded string is returned
        // instead.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String result = actionDescription;

        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The SDK's ad source string serves as the ad id.
        String adSource = data.getAdSource();
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSource;
    }

    @Override
    public View createView() {
        long startTime = System.currentTimeMillis();
        // The video view is requested with sound disabled, and it uses the application context
        // from AppInitializer2 rather than an Activity.
        KSAdVideoPlayConfigImpl ksVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        ksVideoPlayConfig.setVideoSoundEnable(false);
        View view = data.getVideoView(AppInitializer2.getApplication(), ksVideoPlayConfig);
        View videoView = view;

        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return videoView;
    }

    @Override
    public void prepareView(@NonNull ViewGroup adBaseLayout, @NonNull View contentView) {
        long startTime = System.currentTimeMillis();
        // result becomes true only if NativeAdController itself declares a method with the decoded
        // name taking a ViewGroup and a List. getDeclaredMethod does not look at inherited
        // methods.
        boolean result = false;
        try {
            // Only register the content view here when the base class lacks the looked-up method
            NativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            result = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // On the fallback path a warning is logged and contentView becomes the only clickable
        // view. For example, a single card view yields a one-element list that is passed to
        // onViewsReady with adBaseLayout.
        if (!result) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(contentView);
            onViewsReady(adBaseLayout, views);
        }

        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // The headline is the app name from the SDK.
        String appName = data.getAppName();
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appName;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // The ad is ready only when the SDK interaction type equals 1, and any other value gives
        // false.
        boolean result = data.getInteractionType() == 1;
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434611924L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
