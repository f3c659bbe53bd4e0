/*
 * Adapts a Baidu NativeResponse to the NativeAdController contract: its getters read fields from
 * the response, and SDK clicks and exposures feed back into the controller. prepareView uses
 * reflection to decide whether to register the view itself. onViewsReady hands the clickable views
 * to the SDK, whose callbacks call reportClick on a click, and recordImpression followed by
 * scheduleReady on exposure.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度的feed广告
 *
 */
public class BaiduNativeAd2 extends NativeAdController<NativeResponse> {

    public BaiduNativeAd2(NativeResponse data, AdEventListener2 listener) {
        super(data, listener);
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View cusView) {
        // Set only when NativeAdController itself declares the looked-up method with (ViewGroup,
        // List) parameters; getDeclaredMethod ignores inherited methods, so only that exact class
        // counts.
        boolean hasReg = false;
        String methodName = StringFog.decrypt(new byte[]{}, new byte[]{});
        // 父类中存在该方法时不再注册
        try {
            NativeAdController.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasReg = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the method is not found, cusView alone becomes the clickable list and registration
        // happens here through onViewsReady.
        if (!hasReg) {
            AppLog.warn(null, StringFog.decrypt(new byte[]{}, new byte[]{}));
            ArrayList<View> views = new ArrayList<>();
            views.add(cusView);
            onViewsReady(parent, views);
        }
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public String getAppName2() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSubtitle() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public List<String> getTags() {
        // Built once and kept in the inherited labels field, so later calls return the same list
        // even if the response changes; a single image URL wins over the multi-picture list, and
        // with neither the list stays empty.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        return labels;
    }

    @Override
    public String getButtonText() {
        return data.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        // Action type 2 (see isReady) selects the download string and any other value selects the
        // detail string, both read from the application's resources.
        int strId = isReady() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppInitializer2.getApplication().getResources().getString(strId);
    }

    @Override
    public String getAdId() {
        return data.getBrandName();
    }

    @Override
    public boolean isReady() {
        return data.getAdActionType() == 2;
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            // With no container given, the first clickable view is used if it is a ViewGroup,
            // otherwise its parent cast to ViewGroup; if it has no parent, container stays null.
            if (container == null) {
                View tempView = clickableViews.get(0);
                if (tempView instanceof ViewGroup) {
                    container = (ViewGroup) tempView;
                } else if (tempView.getParent() != null) {
                    container = (ViewGroup) tempView.getParent();
                }
            }
            // The anonymous listener below needs an effectively final copy because container may
            // be reassigned above.
            final View finalContainer = container;

            // The same list is passed for both view-list parameters of the SDK call.
            data.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

                /**广告状态发生变化**/
                @Override
                public void onADStatusChanged() {

                }

                /**广告被点击**/
                @Override
                public void onAdClick() {
                    AppLog.warn(null, StringFog.decrypt(new byte[]{}, new byte[]{}));
                    reportClick();
                }

                /**广告曝光成功**/
                @Override
                public void onADExposed() {
                    AppLog.warn(null, StringFog.decrypt(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the resolved container before
                    // scheduleReady runs.
                    data.recordImpression(finalContainer);
                    scheduleReady();
                }

                /**广告曝光失败**/
                @Override
                public void onADExposureFailed(int errorCode) {
                }

                @Override
                public void onAdUnionClick() {
                }
            });
        }

    }

    @Override
    public void release() {

    }
}
