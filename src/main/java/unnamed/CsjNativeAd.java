/*
 * Adapts a TTNativeAd from the ad SDK to NativeAdController, so callers can read title, images,
 * button text and labels through the controller's accessors. The ad is held in the inherited data
 * field. onViewsReady registers views with the SDK, and its callbacks report each click through
 * reportClick and the show event through scheduleReady. prepareView calls onViewsReady itself only
 * when a reflection lookup on NativeAdController fails. getTags builds the inherited labels list
 * once and then returns that cached list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends NativeAdController<TTNativeAd> {

    /**
     * Stored from the constructor and public, but not read anywhere in this class.
     */
    public AdLoader adLoader;

    public CsjNativeAd(TTNativeAd ttNativeAd, AdEventListener2 listener2, AdLoader adLoader) {
        super(ttNativeAd, listener2);
        this.adLoader = adLoader;
    }

    @Override
    public String getAppName2() {
        return data.getDescription();
    }

    @Override
    public void release() {
        // Exceptions from the SDK's destroy are swallowed, so release can be called at any point
        // without throwing.
        try {
            data.destroy();
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getIconRes() {
        return R.drawable.ygsdk_csj_ad_tag;
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup adContainer,
                             @NonNull List<View> clickViews) {
        // Nothing is registered when there is no ad or no click view. Null is still checked
        // despite the @NonNull annotations.
        if (data == null || clickViews == null || clickViews.size() <= 0) return;
        // A missing container is taken from the first click view: that view itself if it is a
        // ViewGroup, otherwise its parent. If it has neither, the container stays null and is
        // passed to the SDK as null.
        if (adContainer == null) {
            View view = clickViews.get(0);
            if (view instanceof ViewGroup) {
                adContainer = (ViewGroup) view;
            } else if (view.getParent() != null) {
                adContainer = (ViewGroup) view.getParent();
            }
        }
        // Two separate copies are made, one for the click views and one for the creative-click
        // views. The SDK then never holds the caller's list or one list under both roles.
        ArrayList<View> clickViews1 = new ArrayList<>(clickViews),
                clickViews2 = new ArrayList<>(clickViews);
        data.setDownloadListener(new AppDownloadListenerAdapter());
        data.registerViewForInteraction(adContainer, clickViews1, clickViews2,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // Both click callbacks report the click in the same way, so a creative
                        // click is counted just like a normal click.
                        reportClick();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        reportClick();
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        scheduleReady();
                    }
                });
    }

    @Override
    public List<String> getTags() {
        // Built only on the first call. A later call returns the same list even if it came out
        // empty. For example, an ad with two images gives two image URLs on every call.
        if (labels == null) {
            labels = new ArrayList<>();
            List<TTImage> list = data.getImageList();
            if (list != null) {
                for (TTImage img : list) {
                    labels.add(img.getImageUrl());
                }
            }
        }
        return labels;
    }

    @Override
    public String getButtonText() {
        // Returns the icon's image URL, or null when the ad has no icon.
        TTImage ttImage = data.getIcon();
        if (ttImage != null) return ttImage.getImageUrl();
        return null;
    }

    @Override
    public String getImageUrl() {
        // Uses the ad's button text. A null or empty value is replaced with a fixed decoded
        // string.
        String text = data.getButtonText();
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return text;
    }

    @Override
    public String getAdId() {
        return data.getSource();
    }

    @Override
    public String getLabel() {
        String s = "";
        // Looks up a JSONObject under a fixed key in the media extra info and reads one string
        // field from it. A missing entry (null) or a value of another type throws, and the catch
        // then leaves the result as an empty string.
        Map<String, Object> reserveMap = data.getMediaExtraInfo();
        if (reserveMap != null) {
            try {
                JSONObject reserveObj = (JSONObject) reserveMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                s = reserveObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
        }
        return s;
    }

    @Override
    public View createView() {
        return data.getAdView();
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View creative) {
        boolean contain = false;
        try {
            // getDeclaredMethod only sees methods declared directly on NativeAdController, not
            // inherited ones. When the lookup succeeds, this method does nothing further.
            NativeAdController.class.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            contain = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!contain) {
            AppLog.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without the looked-up base method, register the creative view directly
            List<View> clickView = new ArrayList<>();
            clickView.add(creative);
            onViewsReady(container, clickView);
        }
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public boolean isReady() {
        // True only when the SDK reports interaction type 4. Every other type counts as not ready.
        return data.getInteractionType() == 4;
    }

    @Override
    public String getDescription() {
        // A fixed decoded string that never depends on the ad's data.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
