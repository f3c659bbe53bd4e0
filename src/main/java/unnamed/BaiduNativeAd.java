/*
 * Adapts one native ad response from the Baidu mobile ads SDK to NativeAdController, mapping its
 * fields to the controller's getters and building a video view for video ads. Callers hand views
 * to prepareView or onViewsReady, which register them with the response for interaction. An
 * exposure then records an impression and calls scheduleReady, and a click calls reportClick. The
 * context is needed only by createView, and a created video view is kept and reused.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdController<NativeResponse> {

    /**
     * Set at construction and replaceable through setContext; without it createView returns null
     * for video ads.
     */
    private Context context;
    /**
     * Created lazily for video ads and kept, so later createView calls return the same instance.
     */
    public XNativeView videoView;

    public BaiduNativeAd(Context context, NativeResponse data, AdEventListener2 listener) {
        super(data, listener);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getAdId() {
        // Uses the response's brand name as the identifier.
        return data.getBrandName();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup group, @NonNull List<View> views) {
        // Nothing is registered when data is null or the view list is empty.
        if (data != null && views != null && views.size() > 0) {
            final ViewGroup gp;
            // Falls back from the given group to the first view if that view is itself a
            // ViewGroup, or else to that view's parent.
            if (group != null) {
                gp = group;
            } else {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    gp = (ViewGroup) view;
                } else {
                    gp = (ViewGroup) view.getParent();
                }
            }
            final View hostView;
            if (gp != null) {
                hostView = gp;
            } else {
                hostView = null;
            }
            // The same view list is passed for both list arguments, so every given view is
            // registered with the listener below.
            data.registerViewForInteraction(gp, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the resolved container before the
                    // controller is notified through scheduleReady.
                    data.recordImpression(hostView);
                    scheduleReady();
                }

                @Override
                public void onADStatusChanged() {
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this click callback reports to the controller; union clicks and status
                    // changes are just logged.
                    reportClick();
                }

                @Override
                public void onAdUnionClick() {
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposureFailed(int error) {
                }
            });
        }
    }

    @Override
    public View createView() {
        // A view is built only for responses with a video URL and a positive duration; other ads
        // are logged and get null.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getDuration() > 0) {
            if (context == null) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // The player is configured and rendered once, with a 1 dp gray progress bar on black.
            if (videoView == null) {
                videoView = new XNativeView(context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                videoView.setNativeItem(data);
                videoView.render();
            }
            return videoView;
        } else {
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isReady() {
        // True only when the response's action type equals 2; getImageUrl uses this to choose its
        // label.
        return data.getAdActionType() == 2;
    }

    @Override
    public void prepareView(@NonNull ViewGroup group, @NonNull View view) {
        boolean supportMultiClicks = false;
        try {
            // Reflection checks whether NativeAdController itself declares a method taking a
            // ViewGroup and a List, with the decoded name; getDeclaredMethod does not search
            // superclasses.
            NativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            supportMultiClicks = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Without that method, the single view is wrapped in a list and registered here directly;
        // when it exists, this method does nothing.
        if (!supportMultiClicks) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            onViewsReady(group, views);
        }
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppName2() {
        // Returns the response's description text.
        return data.getDesc();
    }

    @Override
    public String getSubtitle() {
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        // Returns the response's logo URL, after also writing it to the info log.
        return data.getBaiduLogoUrl();
    }

    @Override
    public List<String> getTags() {
        // Built once and cached in labels: the single image URL if present, else all multi-picture
        // URLs, else an empty list.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    labels.addAll(data.getMultiPicUrls());
                }
            }
        }
        return labels;
    }

    @Override
    public String getButtonText() {
        // Returns the response's icon URL.
        return data.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        Application context = AppInitializer2.getApplication();
        // Picks a localized string from application resources: the download label when isReady is
        // true, and the detail label otherwise.
        int resId = !isReady() ? R.string.baidu_ad_btn_ad_detail : R.string.baidu_ad_btn_ad_download;
        return context.getResources().getString(resId);
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public void release() {
        // do not handle
    }
}
