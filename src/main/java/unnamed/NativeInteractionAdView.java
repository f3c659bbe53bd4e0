/*
 * Binds the text-interaction banner style to its layout and pulses its bottom button. The
 * constructor finds the bottom button in rootView and starts an endless scale animation on it;
 * setNativeDate then puts text from the ad data on that button after the BannerView base has done
 * its own binding. The getters map base-class slots to ids in the layout, returning null for icon,
 * title and logo, and the button serves as both the advertiser view and the root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 文字互动样式广告视图
 */
public class NativeInteractionAdView extends BannerView {

    /**
     * Looked up once in the constructor and reused by getRootView and setNativeDate.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView(Context context, ViewGroup viewGroup) {
        // rootView is read right after super returns, so the BannerView constructor has to have
        // inflated it.
        super(context, viewGroup);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% on both axes around the view centre (pivot 0.5, 0.5 of its own
        // size).
        ScaleAnimation scale = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes it grow then shrink forever: each 200 ms leg goes
        // 0.9 to 1.0 or 1.0 to 0.9, so a full pulse takes 400 ms.
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(200);
        // setAnimation only attaches it; start() on the next line makes it run from the next drawn
        // frame.
        bottomButton.setAnimation(scale);
        scale.start();
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The image area lives in advanced_view_container, a child of rootView, unlike style 22
        // which uses the root itself.
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        // Same id as bottomButton, so the advertiser text and the pulsing button are one view.
        TextView result = rootView.findViewById(R.id.bottom_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Always the single-image style, whatever the ad data holds.
        return BannerImageView.SINGLE_STYLE;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        TextView result = bottomButton;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // The ad tag image is the only ImageView slot this style fills.
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_11;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        // The second title slot is filled by the countdown text view from the layout.
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The close button doubles as the call-to-action view.
        View result = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> data) {
        long start = System.currentTimeMillis();
        super.setNativeDate(data);
        // A null controller is still passed to the base class but leaves the button text
        // unchanged.
        if (data != null) {
            bottomButton.setText(data.getImageUrl());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612430L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

}
