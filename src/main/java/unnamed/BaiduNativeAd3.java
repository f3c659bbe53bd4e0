/*
 * Adapts a Baidu NativeResponse to the NativeAdController contract by mapping the response's
 * getters onto the controller's accessors, building an image list lazily and wiring click and
 * exposure callbacks. prepareView uses reflection to check the base class for a list-based
 * registration method and, only when it is missing, forwards the single view to onViewsReady.
 * onViewsReady registers views with the SDK and turns exposure and click events into
 * recordImpression/scheduleReady and reportClick. createView lazily builds one video view, which
 * needs the context stored by the constructor.
 */
package unnamed;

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

public class BaiduNativeAd3 extends NativeAdController<NativeResponse> {

    /**
     * The context is stored after super returns; the field has no initializer, so the value set
     * here is kept.
     */
    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, AdEventListener2 adEventListener) {
        super(nativeResponse, adEventListener);
        setContext(context);
    }

    private Context context;
    private XNativeView nativeView;

    @Override
    public String getAppName2() {
        return data.getDesc();
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<String> getTags() {
        // Built once and cached: a single image URL wins over the multi-picture list, and if
        // neither is present the cached list stays empty for every later call.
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
    public String getAdId() {
        return data.getBrandName();
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public String getSubtitle() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getButtonText() {
        return data.getIconUrl();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getImageUrl() {
        // Picks the download label when isReady reports action type 2 and the detail label
        // otherwise, then resolves it through the application's resources.
        int res = isReady() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppInitializer2.getApplication().getResources().getString(res);
    }

    @Override
    public boolean isReady() {
        return data.getAdActionType() == 2;
    }

    @Override
    public void release() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View nativeView) {
        // When the base class lacks the list-based registration method, register the single view directly
        boolean hasMethod = true;
        try {
            // getDeclaredMethod only sees methods declared on NativeAdController itself, so an
            // inherited one does not count; when the method is found, prepareView does nothing
            // else.
            NativeAdController.class.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            hasMethod = false;
            e.printStackTrace();
        }
        if (!hasMethod) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<>();
            list.add(nativeView);
            onViewsReady(container, list);
        }
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        if (data == null || clickableViews == null || clickableViews.size() <= 0) {
            return;
        }
        // Without a container, the first clickable view serves as one if it is a ViewGroup,
        // otherwise its parent does; if it has no parent, container stays null.
        if (container == null) {
            View view = clickableViews.get(0);
            if (view instanceof ViewGroup) {
                container = (ViewGroup) view;
            } else if (view.getParent() != null) {
                container = (ViewGroup) view.getParent();
            }
        }
        // A final copy is needed because the anonymous listener captures it for recordImpression.
        final ViewGroup exposeView = container;
        data.registerViewForInteraction(container, clickableViews, clickableViews,
                new NativeResponse.AdInteractionListener() {

                    @Override
                    public void onADExposed() {
                        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        data.recordImpression(exposeView);
                        scheduleReady();
                    }

                    @Override
                    public void onAdClick() {
                        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        reportClick();
                    }

                    @Override
                    public void onADExposureFailed(int reason) {
                    }

                    @Override
                    public void onADStatusChanged() {
                    }

                    @Override
                    public void onAdUnionClick() {
                    }
                });
    }

    @Override
    public View createView() {
        // Ads without a video URL, or with a non-positive duration, get no view.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            return null;
        }
        if (context == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Created only on the first call that has a video; later calls return the same rendered
        // view with its 1dp gray-on-black progress bar.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }

}
