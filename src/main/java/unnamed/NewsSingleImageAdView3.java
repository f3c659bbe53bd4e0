/*
 * Describes a news-feed ad layout with one large image for the NativeAdView5 base class. It names
 * the layout resource and the views of the inflated rootView that fill the icon, image container
 * and call-to-action slots. The title, description, advertiser, tag and logo slots all return
 * null, so this layout wires up only three views. initViews gives the single-image container and a
 * corner size read from resources to a BannerImageView, which becomes the render listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView3 extends NativeAdView5 {

    public NewsSingleImageAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // This layout has no description view, so null is returned without a lookup.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[28884 - 28884], new byte[357435441 - 357435441]));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call rather than cached, so the result is null if the current layout
        // has no view with id iv_ad_icon.
        ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[107318 - 107318], new byte[346792083 - 346792083]));
        }
        return imageView;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimen into a whole number of pixels for the
        // current display. The container is found once here, and the BannerImageView keeps it.
        setRenderListener(new BannerImageView(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[126578 - 126578], new byte[1164299877 - 1164299877]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The single-image container that initViews passes to the BannerImageView is the view with
        // id news_single_img.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[54696 - 54696], new byte[744560351 - 744560351]));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // This layout has no advertiser view, so null is returned.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[125868 - 125868], new byte[156108420 - 156108420]));
        }
        return null;
    }

    @Override
    public @NonNull
    View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the whole inflated layout instead of a child found by id, which differs from the
        // interstitial view.
        ViewGroup rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[68281 - 68281], new byte[708027961 - 708027961]));
        }
        return rootView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // This layout has no ad tag view, so null is returned.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[73194 - 73194], new byte[603980059 - 603980059]));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[75576 - 75576], new byte[803445705 - 803445705]));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // This layout has no title view, so null is returned.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[128432 - 128432], new byte[872174259 - 872174259]));
        }
        return null;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is filled by the view with id close_btn, looked up again on
        // every call.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[7326 - 7326], new byte[358450535 - 358450535]));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // This layout supplies no logo view, so null is returned for the logo slot.
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[125174 - 125174], new byte[214336934 - 214336934]));
        }
        return imageView;
    }
}
