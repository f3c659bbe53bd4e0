/*
 * Sets up a native feed ad on top of NativeAdView5 by mapping each view role to an id in
 * R.layout.yg_sdk_native_ad_style_2, with the logo role returning null. Each getter runs a fresh
 * findViewById on rootView rather than caching the result. getRootView delegates to
 * getAdvertiserView, so both return the default_btn view. initViews builds a BannerImageView over
 * the container returned by getBannerContainer and registers it as the render listener, so the
 * image area is drawn into advanced_view_container.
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

/**
 * Native feed ad layout with icon, title, subtitle, discount tag and a banner image area.
 */
public class NativeAdView extends NativeAdView5 {

    public NativeAdView(Context rootView, ViewGroup removeViews) {
        super(rootView, removeViews);
    }

    @Override
    public TextView getDescriptionView() {
        long startMs = System.currentTimeMillis();

        // The description role uses the subtitle view. The separate getDescView role uses the
        // discount tag, so these two roles point at different views.
        TextView adDesc = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adDesc;
    }

    @Override
    public ImageView getIconView() {
        long startMs = System.currentTimeMillis();

        ImageView adImage = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adImage;
    }

    @Override
    public void initViews() {
        long startMs = System.currentTimeMillis();
        // The container is looked up when this runs, so rootView must already hold the layout by
        // then; a missing advanced_view_container passes null to BannerImageView.
        setRenderListener(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMs = System.currentTimeMillis();

        ViewGroup cta = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return cta;
    }


    @Override
    public TextView getAdvertiserView() {
        long startMs = System.currentTimeMillis();

        // The advertiser role is served by the default button. getRootView returns this same view.
        TextView addv = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return addv;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startMs = System.currentTimeMillis();

        // This returns null when the layout has no fl_shake_group, which is why the method is
        // marked @Nullable and callers have to check the result.
        ViewGroup shakeContainer = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return shakeContainer;
    }


    @NonNull
    @Override
    public View getRootView() {
        long startMs = System.currentTimeMillis();

        // The method goes through getAdvertiserView instead of looking up an id itself, so a
        // subclass that overrides getAdvertiserView changes this result as well.
        View addv = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return addv;
    }

    @Override
    public ImageView getTagView() {
        long startMs = System.currentTimeMillis();


        // The ad tag badge uses its own id here, separate from the logo role, which stays null.
        ImageView logo = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return logo;

    }

    @Override
    public int getLayoutRes() {
        long startMs = System.currentTimeMillis();

        int add = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return add;
    }

    @Override
    public TextView getTitleView() {
        long startMs = System.currentTimeMillis();

        TextView title2 = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return title2;
    }

    @Override
    public View getCtaView() {
        long startMs = System.currentTimeMillis();

        // As in the interaction layout, the CTA role is mapped to the close button.
        View title2 = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return title2;
    }

    @Override
    public TextView getDescView() {
        long startMs = System.currentTimeMillis();

        // The discount tag is served as the desc role, next to the subtitle used by
        // getDescriptionView.
        TextView title2 = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return title2;
    }

    @Override
    public ImageView getLogoView() {
        long startMs = System.currentTimeMillis();

        // This layout has no logo view, so the logo role returns null.
        ImageView logo = null;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return logo;
    }
}
