/*
 * Declares what a native ad layout must expose on top of INativeAdView: a layout resource, a
 * non-null root view, optional child views, a generic container lookup, and mute, inner and click
 * toggles. Implementations such as BannerAdViewHolder return null for child views their layout
 * lacks, so callers must check each getter's result.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface ContentView extends INativeAdView {

    @LayoutRes
    int getLayoutRes();

    /**
     * Unlike the child getters, this one is annotated never to return null.
     */
    @NonNull
    View getRootView();

    TextView getTitleView();

    TextView getDescriptionView();

    ImageView getLogoView();

    ImageView getIconView();

    ImageView getTagView();

    ViewGroup getBannerContainer();

    TextView getAdvertiserView();

    View getCtaView();

    <T extends ViewGroup> T findContainer();

    void setMuted(boolean mute);

    void setInner(boolean inner);

    Context getContext();

    /**
     * Deprecated, yet still part of the contract, so every implementation must keep providing it.
     */
    @Deprecated
    void setClickEnabled(boolean enable);
}
