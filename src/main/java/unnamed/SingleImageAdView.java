/*
 * Maps a single-image news ad layout onto the NativeAdView5 slots, looking each view up by id in
 * the inherited rootView. initViews wraps the news_single_img container in a BannerImageView and
 * registers it with setBannerView, so that helper drives the image area. The title, icon, tag,
 * call-to-action and logo slots all return null, and the ad title text view serves as the
 * description. Code using these overrides must therefore accept null for those slots.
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
 * 单张图新闻
 */

public class SingleImageAdView extends NativeAdView5 {

    public SingleImageAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        long time = System.currentTimeMillis();
        // The description slot is served by the view with the ad title id. getTitleView returns
        // null, so this text is reachable only through this method.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public void initViews() {
        long time = System.currentTimeMillis();
        // getBannerContainer must find news_single_img in rootView. If it does not,
        // BannerImageView is built over a null container.
        ViewGroup container = getBannerContainer();
        setBannerView(new BannerImageView(container));
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup news_single_img = rootView.findViewById(R.id.news_single_img);
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return news_single_img;
    }

    @Override
    public TextView getAdvertiserView() {
        long time = System.currentTimeMillis();
        TextView default_btn = rootView.findViewById(R.id.default_btn);
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return default_btn;
    }

    @NonNull
    @Override
    public View getRootView() {
        long time = System.currentTimeMillis();
        // Returns the default_btn view from getAdvertiserView rather than rootView, so the root
        // and advertiser slots are the same view.
        View act = (View) getAdvertiserView();
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return act;
    }

    @Override
    public ImageView getTagView() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long time = System.currentTimeMillis();
        // The ids looked up by the other getters are expected to exist in this layout resource.
        int yg_sdk_native_ad_style_21 = R.layout.yg_sdk_native_ad_style_21;
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return yg_sdk_native_ad_style_21;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no separate title view, and the view with the title id is exposed
        // through getDescriptionView instead.
        return null;
    }

    @Override
    public View getCtaView() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No call-to-action view is supplied, so callers must handle null here, as for the icon,
        // tag and logo slots.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612438L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
}
