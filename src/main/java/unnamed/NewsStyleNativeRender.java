/*
 * Fills the base renderer's view slots from a single-image news layout: title, info text, image
 * container, and one button that serves as both the advertiser view and the root view. Every
 * lookup searches rootView on each call; nothing is cached. The tag, CTA and logo slots return
 * null, so setNativeDate and collectClickViews skip them. initViews replaces the base logo
 * callback with a BannerImageView over the image container, sized by a corner dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleNativeRender extends NativeAdView5 {

    public NewsStyleNativeRender(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.news_info);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // Runs from the base constructor after rootView is inflated, so getBannerContainer can
        // already find its view. super is not called, so no ImageAdCallback is created, although
        // getLogoView returns null here anyway.
        setRenderListener(new BannerImageView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getRootView() {
        // Returns the same button as getAdvertiserView, so collectClickViews lists that view
        // twice.
        long startTime = System.currentTimeMillis();
        TextView advertiserView = getAdvertiserView();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiserView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With null, setNativeDate sets no tag image, whatever the data holds.
        return null;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The getters look up news_title, news_info, news_single_img and tv_btn in this layout.
        // news_single_img must exist, because setNativeDate uses the banner container without a
        // null check.
        int layout_ad_single_img = R.layout.yg_sdk_native_ad_style_15;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout_ad_single_img;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.news_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here. Base initViews would skip its callback for a null logo, and this class
        // overrides initViews in any case.
        return null;
    }
}
