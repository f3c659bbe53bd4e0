/*
 * Maps a pulsing bottom-button ad layout onto the BannerView slots, with each override returning
 * one slot's view, looked up by id in the inherited rootView. The constructor starts an endless
 * scale animation on the bottom button. setNativeDate lets the superclass handle the response and
 * then writes the ad's image URL into that same button. Several slots use views whose ids differ
 * from the slot name, and getLogoView returns null, so callers of these overrides must accept a
 * null logo.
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

public class BottomButtonAdView extends BannerView {


    private final TextView bottomButton;

    public BottomButtonAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // Relies on rootView being usable once super() returns. A layout without bottom_btn leaves
        // this field null, and setAnimation below then throws a NullPointerException.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales X and Y from 90% to 105% around the view's own centre (pivot 0.5 relative to
        // self), so the button grows and shrinks in place rather than toward a corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes every second 200 ms pass run back from 105% to 90%,
        // giving a 400 ms pulse cycle that never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation only attaches the animation to the button, and start() marks it to begin on
        // the next drawn frame.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getDescriptionView() {
        long time = System.currentTimeMillis();
        TextView ad_subtitle = rootView.findViewById(R.id.ad_subtitle);
        // This branch compares the gap between two clock reads with a very large constant and only
        // prints. It never changes the returned view, and the same guard recurs in the methods
        // below.
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ad_subtitle;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView ad_icon = rootView.findViewById(R.id.ad_icon);
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ad_icon;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup advanced_view_container = rootView.findViewById(R.id.advanced_view_container);
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return advanced_view_container;
    }

    @Override
    public TextView getAdvertiserView() {
        long time = System.currentTimeMillis();
        // The advertiser slot is filled by the default_btn view, not by a separate advertiser
        // label.
        TextView default_btn = rootView.findViewById(R.id.default_btn);
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return default_btn;
    }

    @Override
    public int getImageStyle() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Always reports the single-image style, whatever ad data is bound.
        return BannerImageView.SINGLE_STYLE;
    }

    @NonNull
    @Override
    public View getRootView() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returns the animated bottom button, not rootView, so anything calling getRootView on
        // this class gets only the button.
        return bottomButton;
    }

    @Override
    public ImageView getTagView() {
        long time = System.currentTimeMillis();
        ImageView ad_tag = rootView.findViewById(R.id.ad_tag);
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ad_tag;
    }

    @Override
    public int getLayoutRes() {
        long time = System.currentTimeMillis();
        int yg_sdk_interction_style_10 = R.layout.yg_sdk_interction_style_10;
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return yg_sdk_interction_style_10;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView sceneadsdk_default_ad_title = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sceneadsdk_default_ad_title;
    }

    @Override
    public TextView getTitleView2() {
        long time = System.currentTimeMillis();
        // The second title slot is the countdown text view of this layout.
        TextView native_interction_countdown_text = rootView.findViewById(R.id.native_interction_countdown_text);
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return native_interction_countdown_text;
    }

    @Override
    public View getCtaView() {
        long time = System.currentTimeMillis();
        // The call-to-action slot is backed by the close_btn view.
        View close_btn = rootView.findViewById(R.id.close_btn);
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return close_btn;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no logo view, so null is returned and callers must handle it.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeResponse) {
        long time = System.currentTimeMillis();
        // Super runs first and the button text is set afterward, so the image URL stays on the
        // button even if the superclass also wrote to it.
        super.setNativeDate(nativeResponse);
        // A null response is still passed to super, but the button text is then left unchanged.
        if (nativeResponse != null) {
            bottomButton.setText(nativeResponse.getImageUrl());
        }
        if (System.currentTimeMillis() - time>1711434612430L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
