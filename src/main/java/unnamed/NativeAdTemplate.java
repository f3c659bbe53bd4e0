/*
 * Binds one native ad layout to the view getters that a NativeAdView5 base calls to fill in and
 * show an ad. getLayoutRes names the layout, and each getter looks up its child by id under
 * rootView. Because findViewById returns null for an id that is absent, every getter depends on
 * rootView already holding that layout. initViews wraps the banner container in a BannerImageView
 * and sets it as the render listener.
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

public class NativeAdTemplate extends NativeAdView5 {

    public NativeAdTemplate(Context context, ViewGroup holder) {
        super(context, holder);
    }

    /**
     * The description comes from tv_ad_title, while getTitleView reads tv_ad_icon_name; changing
     * either id moves that text to another view.
     */
    @Override
    public TextView getDescriptionView() {
        long l1 = System.currentTimeMillis();
        TextView view = (TextView)this.rootView.findViewById(R.id.tv_ad_title);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return view;
    }

    /**
     * This cast and the casts in the other getters throw ClassCastException if the layout declares
     * that id as an incompatible view type.
     */
    @Override
    public ImageView getIconView() {
        long l1 = System.currentTimeMillis();
        ImageView view = (ImageView)this.rootView.findViewById(R.id.iv_ad_icon);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return view;
    }

    /**
     * Calls getBannerContainer, so rootView must already contain fl_ad_img; otherwise the
     * BannerImageView is built around null.
     */
    @Override
    public void initViews() {
        long l1 = System.currentTimeMillis();
        this.setRenderListener(new BannerImageView(this.getBannerContainer()));
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the fl_ad_img group that initViews passes to the banner renderer.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long l1 = System.currentTimeMillis();
        ViewGroup group = (ViewGroup)this.rootView.findViewById(R.id.fl_ad_img);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return group;
    }

    /**
     * Returns tv_ad_btn, which is also the view that getRootView returns.
     */
    @Override
    public TextView getAdvertiserView() {
        long l1 = System.currentTimeMillis();
        TextView view = (TextView)this.rootView.findViewById(R.id.tv_ad_btn);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return view;
    }

    /**
     * Marked Nullable because findViewById returns null when the layout has no fl_shake_group.
     */
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long l1 = System.currentTimeMillis();
        ViewGroup group = (ViewGroup)this.rootView.findViewById(R.id.fl_shake_group);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return group;
    }

    /**
     * Returns the tv_ad_btn child found under rootView, not rootView itself; the NonNull contract
     * holds only while the layout keeps that id.
     */
    @Override
    @NonNull
    public View getRootView() {
        long l1 = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.tv_ad_btn);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return view;
    }

    @Override
    public ImageView getTagView() {
        long l1 = System.currentTimeMillis();
        ImageView view = (ImageView)this.rootView.findViewById(R.id.iv_tag);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return view;
    }

    /**
     * Every getter looks up its id in this layout, so a replacement layout must define each of
     * those ids, or those getters return null.
     */
    @Override
    public int getLayoutRes() {
        long l1 = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_7;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return layout;
    }

    /**
     * The title text comes from tv_ad_icon_name.
     */
    @Override
    public TextView getTitleView() {
        long l1 = System.currentTimeMillis();
        TextView view = (TextView)this.rootView.findViewById(R.id.tv_ad_icon_name);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return view;
    }

    /**
     * Returns the close_btn view as the call-to-action view.
     */
    @Override
    public View getCtaView() {
        long l1 = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return view;
    }

    /**
     * Always returns null, so the base class never receives a logo view from this template.
     */
    @Override
    public ImageView getLogoView() {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612441L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return null;
    }
}
