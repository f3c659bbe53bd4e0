/*
 * Binds a native ad template to one fixed layout: getLayoutRes names the layout, and each getter
 * finds one child of the inherited rootView by id, supplying the views for the title,
 * descriptions, icon, tag, CTA, shake area and banner. Every method wraps its single step in the
 * same timing block, and the value it returns does not depend on that block. The lookups need
 * rootView set before they run, and findViewById yields null for any id absent from the inflated
 * layout.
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

public class NativeAdViewHolder3 extends NativeAdView5 {

    public NativeAdViewHolder3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        // The same timing block recurs in every method below: the two clock readings bracket only
        // the one assignment, and the line is printed only when that step takes longer than the
        // threshold constant.
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_1;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because findViewById yields null when the inflated layout has no
        // fl_shake_group child, so callers must check the result before adding views to it.
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // The advertiser slot is served by the view with id default_btn, and getRootView reuses
        // this same lookup.
        TextView result = rootView.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // getDescView and getDescriptionView are separate slots: this one resolves discount_tag,
        // and the other resolves ad_subtitle.
        TextView result = rootView.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // The CTA slot resolves to the view with id close_btn.
        View result = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // This layout has no logo view, so null is returned on every call and any caller that uses
        // the logo must tolerate null.
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the default_btn view from getAdvertiserView rather than the rootView field, so
        // anything that asks this holder for its root gets that button view.
        View result = getAdvertiserView();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // The banner container is looked up first, then wrapped in a BannerImageView that is
        // registered through setBannerView. rootView must already hold the inflated layout, or the
        // container lookup cannot find its target.
        setBannerView(new BannerImageView(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // initViews builds the banner image into this container.
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612435L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
