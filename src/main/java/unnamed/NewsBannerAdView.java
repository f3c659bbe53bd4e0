/*
 * Maps a native ad onto layout yg_sdk_native_ad_style_25 by overriding NativeAdView5's view hooks
 * with lookups in the inherited rootView. The description goes in the news_title view, the image
 * banner in news_single_img, and the call-to-action in iv_btn. initViews wires the banner
 * container to a rounded BannerImageView renderer. The title, advertiser and logo hooks return
 * null, so this style shows none of those parts.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerAdView extends NativeAdView5 {
    public NewsBannerAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The ad description, not its title, is shown in news_title; getTitleView returns null, so
        // this text view carries the headline slot.
        TextView view = rootView.findViewById(R.id.news_title);
        // elapsed-time guard; the threshold is far beyond any real duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // Depends on getBannerContainer, so rootView must already hold the inflated layout; the
        // corner radius is read as whole pixels from a dimension resource.
        setRenderListener(new BannerImageView(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the layout lacks news_single_img, and that null would then
        // reach BannerImageView in initViews.
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null means this style has no advertiser text view.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the inherited rootView field directly, with no check behind the @NonNull
        // promise.
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // All ids looked up by the other hooks must exist in this layout, or their lookups return
        // null.
        int layoutRes = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title view exists here; the description view carries the text instead.
        return null;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // Typed as a plain View, so the call-to-action can be any widget with id iv_btn, such as
        // an image button.
        View view = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null means no logo is rendered for this style.
        return null;
    }
}
