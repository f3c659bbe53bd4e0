/*
 * Supplies the views for a pop-up ad style to BannerView: the layout resource and, for each role
 * BannerView asks about, the matching child looked up by id in rootView. Each getter repeats its
 * lookup on every call, with no caching. setNativeDate lets the base class bind the ad first and
 * then fills three extra views that only this layout has. The tag and logo roles return null, and
 * initViews adds no setup of its own.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 弹窗广告样式
 */
public class InteractionAdView3 extends BannerView {

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);


    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description role maps to sub_title; the second subtitle, sub_title_2, is filled
        // separately in setNativeDate.
        final TextView subTitle = rootView.findViewById(R.id.sub_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The icon role uses R.id.icon; the small app icon, iv_app_icon_small, is a different view
        // that setNativeDate loads.
        final ImageView iconView = rootView.findViewById(R.id.icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public void initViews() {
        // No render listener or other setup is installed here, unlike NativeAdView3, which
        // attaches one in its initViews.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Banner content for this style goes into fl_empty_ad_container.
        final ViewGroup bannerContainer = rootView.findViewById(R.id.fl_empty_ad_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        // The advertiser role maps to the tv_view text.
        final TextView tvView = rootView.findViewById(R.id.tv_view);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the bottom_container child rather than the inflated rootView itself, so callers
        // of getRootView get only that sub-container.
        final View bottomContainer = rootView.findViewById(R.id.bottom_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomContainer;
    }


    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no tag view, so code that uses the tag role has to handle null.
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // Every getter here looks up its ids in this layout; renaming an id in it changes what the
        // matching getter finds.
        int layout = R.layout.yg_sdk_interction_style_6;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        final TextView title = rootView.findViewById(R.id.title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        // The second title role maps to the count-down close text, sceneAdSdk_count_down_close.
        final TextView sceneAdSdkCountDownClose = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneAdSdkCountDownClose;
    }

    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The call-to-action role is filled by the iv_close view.
        final View ivClose = rootView.findViewById(R.id.iv_close);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ivClose;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view either.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> bean) {
        long start = System.currentTimeMillis();
        // The base binding runs first, so the views below are set after the base class has
        // processed the same bean.
        super.setNativeDate(bean);
        // With a null bean only the base call runs, and the three extra views keep their previous
        // content.
        if (null != bean) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            final ImageView iv = rootView.findViewById(R.id.iv_app_icon_small);
            // The bean's getButtonText() value is passed to ImageLoader as the image URI for the
            // small icon, using the shared options from ImageLoaderHelper.
            imageLoader.displayImage(bean.getButtonText(), iv, ImageLoaderHelper.getConfig());

            final TextView title2 = rootView.findViewById(R.id.title_2);
            // title_2 shows the headline and sub_title_2 shows getAppName2(); both are set
            // directly on the views just looked up.
            title2.setText(bean.getHeadline());

            final TextView subTitle2 = rootView.findViewById(R.id.sub_title_2);
            subTitle2.setText(bean.getAppName2());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612434L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
