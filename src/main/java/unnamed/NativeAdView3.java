/*
 * Describes a native ad style for NativeAdView5. It returns its layout resource and the child
 * views, looked up by id in rootView on each call, that fill each ad role. initViews attaches a
 * BannerImageView over the image container, so ad imagery is rendered into fl_ad_img. The
 * root-view role and the advertiser role resolve to the same btn view, and the logo role returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView3 extends NativeAdView5 {

    public NativeAdView3(Context context, ViewGroup container) {
        super(context, container);

    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        final TextView desTv = rootView.findViewById(R.id.des_tv);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTv;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        final ImageView iconView = rootView.findViewById(R.id.icon_img);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        // getBannerContainer reads rootView, so the layout must already be inflated into rootView
        // when initViews runs.
        setRenderListener(new BannerImageView(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The ad image container, fl_ad_img, is also the target of the render listener set in
        // initViews.
        final ViewGroup adImg = rootView.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adImg;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        // The advertiser role is the btn view.
        final TextView btn = rootView.findViewById(R.id.btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Delegates to getAdvertiserView, so getRootView and getAdvertiserView return the same btn
        // view; changing that lookup changes both roles.
        final View advertiserView = getAdvertiserView();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiserView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // The tag role uses ad_tag, unlike InteractionAdView3, which returns null for it.
        final ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // All ids looked up by the getters in this class come from this layout.
        int layout = R.layout.yg_sdk_native_ad_style_6;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title role maps to ad_title.
        final TextView adTitle = rootView.findViewById(R.id.ad_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitle;
    }


    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The call-to-action role is filled by close_btn.
        final View closeBtn = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers of the logo role get null.
        return null;
    }


}
