/*
 * Binds a banner-style native ad layout to NativeAdView5. getLayoutRes names the layout, and each
 * getter looks up one child of the inherited rootView by id. Title, description, tag, banner
 * container and shake container come from that layout, while icon, logo, advertiser and
 * call-to-action are returned as null. initViews wraps the banner container in a BannerImageView
 * and registers it as the render listener, so rootView must already be set. Every method times
 * itself and prints only when the elapsed milliseconds exceed a fixed constant, and this timing
 * never changes a return value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class BannerView2 extends NativeAdView5 {

    /**
     * Context and container go straight to NativeAdView5, which supplies the rootView that every
     * getter reads.
     */
    public BannerView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutRes() {
        long l = System.currentTimeMillis();

        // The getters below look up their ids in style 17. If the layout changes, the new one
        // needs the same ids or findViewById returns null.
        int yg_sdk_native_ad_style_17 = R.layout.yg_sdk_native_ad_style_17;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_17;
    }

    @Override
    public ImageView getTagView() {
        long l = System.currentTimeMillis();

        // The view is cast to ImageView, so a different view type under ad_tag would throw
        // ClassCastException.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getDescriptionView() {
        long l = System.currentTimeMillis();

        // The description slot is filled by the ad_subtitle view; there is no separate description
        // id.
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();

        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon, so callers of getIconView must handle null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();

        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();

        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initViews() {
        long l = System.currentTimeMillis();

        // advanced_view_container must exist in the layout, or BannerImageView is built around
        // null.
        BannerImageView bannerImageView = new BannerImageView(getBannerContainer());
        // The same BannerImageView is registered for rendering, which ties rendering to the
        // container found above.
        setRenderListener(bannerImageView);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612437L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public TextView getAdvertiserView() {
        long l = System.currentTimeMillis();

        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long l = System.currentTimeMillis();

        // Returns null when the layout has no fl_shake_group, as the Nullable annotation allows.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612437L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @NonNull
    @Override
    public View getRootView() {
        long l = System.currentTimeMillis();

        // Returns the inherited rootView as is, so it must be set before this NonNull getter is
        // called.
        ViewGroup viewGroup = this.rootView;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();

        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    @Override
    public View getCtaView() {
        long l = System.currentTimeMillis();

        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612436L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no call-to-action view, so null is returned.
        return null;
    }


}
