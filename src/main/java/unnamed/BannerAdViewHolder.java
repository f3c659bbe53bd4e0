/*
 * Supplies the view lookups for one banner-style native ad layout on top of NativeAdView5, which
 * provides rootView and setRenderListener. getLayoutRes names the layout resource. The title, tag
 * and banner-container getters find their views by id inside rootView. The description, logo,
 * icon, advertiser and call-to-action getters return null for this style. initViews wraps
 * getBannerContainer in a BannerImageView with a corner radius taken from resources and installs
 * it as the render listener. Every method wraps its work in the package's elapsed-time print
 * guard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdViewHolder extends NativeAdView5 {

    /**
     * Passes context and parent straight to NativeAdView5; no views are looked up here.
     */
    public BannerAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Looked up again on every call and never cached. The result is null if the inflated
        // layout has no fl_ad_img view.
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension to whole pixels, so the radius
        // follows screen density. getBannerContainer is called once here and its result is fixed
        // inside the BannerImageView.
        setRenderListener(new BannerImageView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The superclass uses this id to decide which layout rootView holds, and the id lookups in
        // this class assume that layout.
        int layoutRes = R.layout.yg_sdk_native_ad_style_19;
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Searches rootView each time, so it needs rootView to be set before the first call.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells callers that this layout has no description view; they must check for it
        // before using the result.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the inherited field directly. The @NonNull contract depends on the superclass
        // having set rootView before this is called.
        ViewGroup root = rootView;
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // iv_tag is the only ImageView this style finds; the logo and icon getters return null.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        long interval = System.currentTimeMillis() - start;
        if (interval > 1711434612437L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this layout has no call-to-action view to register for clicks.
        return null;
    }
}
