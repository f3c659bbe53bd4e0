/*
 * Binds a native ad view for NativeAdView5 by naming a layout resource and returning the child
 * views for each ad slot. Every getter looks its view up by id in the inherited rootView on each
 * call, with no caching. So rootView must already hold the inflated view tree before any getter or
 * initViews runs, or the lookup throws a NullPointerException. A getter returns null when its id
 * is not present in that tree. Several slots are bound to views whose ids differ from the slot
 * name, and the logo slot is left empty.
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

public class NativeAdLayout2 extends NativeAdView5 {


    /**
     * Passes context and container through to NativeAdView5 unchanged; this class keeps no state
     * of its own.
     */
    public NativeAdLayout2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Fills the description slot with the TextView whose id is tv_ad_title, so description text
     * lands in the title widget of this layout.
     */
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return titleView;
    }

    /**
     * Returns the ImageView with id iv_ad_icon, or null if rootView holds no such view.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.iv_ad_icon);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return iconView;
    }

    /**
     * Wraps the view returned by getBannerContainer in a BannerImageView and registers it as the
     * render listener. That lookup reads rootView, so this only works once the view tree exists. A
     * missing fl_ad_img view reaches BannerImageView as null without any check here.
     */
    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        setRenderListener(new BannerImageView(getBannerContainer()));
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Looks up the banner frame fl_ad_img on every call; initViews relies on this lookup when it
     * builds the render listener.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.fl_ad_img);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bannerContainer;
    }

    /**
     * Fills the advertiser slot with the tv_ad_btn TextView, which is the same view that
     * getRootView returns.
     */
    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView buttonView = rootView.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return buttonView;
    }

    /**
     * Marked nullable because fl_shake_group may be absent from the tree, so callers must
     * null-check before adding shake content.
     */
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup shakeContainer = rootView.findViewById(R.id.fl_shake_group);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return shakeContainer;
    }

    /**
     * Returns the tv_ad_btn child, the same view as getAdvertiserView, rather than rootView
     * itself.
     */
    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View buttonView = rootView.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return buttonView;
    }

    /**
     * Returns the ImageView with id iv_tag, or null when the tree lacks it.
     */
    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.iv_tag);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tagView;
    }

    /**
     * Supplies the layout resource yg_sdk_native_ad_style_5; the getters here search whatever tree
     * rootView holds for their ids.
     */
    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_5;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return i;
    }

    /**
     * Fills the title slot with the TextView tv_ad_icon_name rather than tv_ad_title, which
     * getDescriptionView returns.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView iconNameView = rootView.findViewById(R.id.tv_ad_icon_name);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return iconNameView;
    }

    /**
     * Fills the call-to-action slot with the view whose id is close_btn.
     */
    @Override
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return closeButton;
    }

    /**
     * Always returns null, so this layout offers no logo view and callers must handle the null.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612441L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }
}
