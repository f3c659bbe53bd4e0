// Stand-in for the Pangle/CSJ ad SDK: a self-rendered ad; the app's views become its click areas.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd extends TTAd {
    final Context context;
    private View adView;

    TTNativeAd(Context context) { this.context = context; }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    public String getTitle() { return "Ad"; }
    public String getDescription() { return "Ad"; }
    public String getButtonText() { return "Open"; }
    public String getSource() { return "Ad"; }
    public TTImage getIcon() { return null; }
    public List<TTImage> getImageList() { return Collections.emptyList(); }

    public View getAdView() {
        if (adView == null) adView = StandIn.adView(context);
        return adView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener l) {
        if (l == null) return;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(x -> l.onAdCreativeClick(x, this));
        StandIn.post(() -> l.onAdShow(this));
    }
}
