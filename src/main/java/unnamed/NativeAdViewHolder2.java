/*
 * Binds a native ad layout to the view slots that NativeAdView5 asks for. It names the layout
 * resource, maps title, description, tag and banner container to view ids in rootView, and returns
 * null for the call-to-action, icon and logo slots. initViews wraps the banner container in a
 * BannerImageView, so that container must already be findable in rootView when initViews runs. The
 * advertiser slot reuses the description view, so both slots point at the same TextView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * @Description 自定义广告View
 */
public class NativeAdViewHolder2 extends NativeAdView5 {
    public NativeAdViewHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // The container is looked up again here; if the layout lacks fl_ad_img, the
        // BannerImageView is built on null.
        setBannerView(new BannerImageView(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title slot is filled from the view with id tv_ad_icon_name, not from a title id, so
        // title text lands in that view.
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot maps to tv_ad_title; getAdvertiserView returns this same view, so
        // description and advertiser text both target one TextView.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no call-to-action view, so callers of this override always get
        // null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view is mapped for this layout, so null is always returned; getLogoView below
        // does the same for the logo.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getDescriptionView, so each call runs a fresh findViewById instead of using
        // a cached view.
        TextView view = getDescriptionView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the inherited rootView field as-is; the @NonNull contract holds only if rootView
        // has been set before this is called.
        ViewGroup root = rootView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout; if the resource is swapped,
        // each finder above returns null for an id the new layout lacks.
        int layoutRes = R.layout.yg_sdk_native_ad_style_18;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The tag image comes from iv_tag; findViewById returns null if the layout has no such id.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
