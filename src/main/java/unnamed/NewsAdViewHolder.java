/*
 * Feeds one news-style native ad layout to its NativeAdView5 base. getLayoutRes names the layout,
 * initViews installs a BannerImageView render listener on the single image container, and
 * getRootView hands back rootView itself. Only the banner container, root view and layout are
 * supplied. The description, advertiser, tag, title, call-to-action and logo getters all return
 * null, so callers must treat those slots as absent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends NativeAdView5 {
    /**
     * Passes context and parent to NativeAdView5, and rootView, which initViews and the getters
     * use, comes from there.
     */
    public NewsAdViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * This layout has no description slot, so this always returns null.
     */
    @Override
    public TextView getDescriptionView() {
        long _result_ = System.currentTimeMillis();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the render listener from the banner container and a pixel corner size read from the
     * yg_sdk_ad_style_15_corner dimension. It calls getBannerContainer, so rootView must already
     * hold the layout when this runs.
     */
    @Override
    public void initViews() {
        long _result_ = System.currentTimeMillis();
        setRenderListener(new BannerImageView(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The image container is the news_single_img child, and initViews depends on this lookup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long _result_ = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * There is no advertiser view, so this returns null.
     */
    @Override
    public TextView getAdvertiserView() {
        long _result_ = System.currentTimeMillis();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Unlike the banner-style holder, this returns rootView itself rather than a child.
     */
    @NonNull
    @Override
    public View getRootView() {
        long _result_ = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView;
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * There is no tag image, so this always returns null.
     */
    @Override
    public ImageView getTagView() {
        long _result_ = System.currentTimeMillis();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Names the layout that must contain news_single_img for getBannerContainer to find it.
     */
    @Override
    public int getLayoutRes() {
        long _result_ = System.currentTimeMillis();
        int yg_sdk_native_ad_style_26 = R.layout.yg_sdk_native_ad_style_26;
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_26;
    }

    /**
     * There is no title view, so this returns null.
     */
    @Override
    public TextView getTitleView() {
        long _result_ = System.currentTimeMillis();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * There is no call-to-action view, so this returns null.
     */
    @Override
    public View getCtaView() {
        long _result_ = System.currentTimeMillis();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * There is no logo view, so this returns null.
     */
    @Override
    public ImageView getLogoView() {
        long _result_ = System.currentTimeMillis();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612439L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
