/*
 * A BannerView variant that maps the base class's view slots to views that are found by id in
 * rootView, and animates two of them. The constructor starts an endless rotation on a light view
 * and a pulsing scale on the bottom button. That bottom button serves as the advertiser view, as
 * the view returned by getRootView and as the target of setNativeDate's label. The plain title and
 * logo slots return null. initTitle attaches a CountdownBinder to the countdown text view, which
 * then shows the results passed to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView extends BannerView{

    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup parent) {
        super(context, parent);
        // The id lookups here rely on the super constructor having already set rootView.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        View light = rootView.findViewById(R.id.fo_light);
        // Spins the light view a full turn about its own centre (pivots 0.5, 0.5 relative to
        // itself) every 6000 ms. A repeat count of -1 means it repeats forever, and the linear
        // interpolator keeps the speed even across each wrap.
        RotateAnimation animation = new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(6000);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        light.startAnimation(animation);

        // Scales the button between 90% and 105% about its centre. In REVERSE mode each 200 ms
        // pass is followed by its mirror, so one grow-and-shrink pulse takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF,.5f,Animation.RELATIVE_TO_SELF,0.5f);
        //设置模式
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        //两个表示 重复次数,这里可以设置负一无限执行,
        scaleAnimation.setRepeatCount(-1);

        //setInterpolator添加一个插值器, AccelerateDecelerateInterpolator先加速后减
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        //是设置动画持续时间
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the button, so the explicit start call below
        // is what begins it; the light view instead uses startAnimation.
        bottomButton.setAnimation(scaleAnimation);
        //最后就是让动画开始执行
        scaleAnimation.start();
    }

    // Each method below is timed and prints a message when the elapsed time exceeds a fixed threshold.
    @Override
    public TextView getDescriptionView() {
        long t = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdvertiserView() {
        long t = System.currentTimeMillis();
        // The advertiser slot is the bottom button, the same view whose text setNativeDate
        // replaces.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The style is fixed to a single image whatever the ad contains.
        return BannerImageView.SINGLE_STYLE;
    }

    @NonNull
    @Override
    public View getRootView() {
        long t = System.currentTimeMillis();
        // Returns the bottom button, not the inflated rootView that the other getters search, so
        // callers of getRootView receive only that button.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long t = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long t = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public void initTitle() {
        long t = System.currentTimeMillis();
        // Binds to the countdown view from getTitleView2, because getTitleView returns null for
        // this style.
        setPresenter(new CountdownBinder(getTitleView2()));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no plain title view, so callers must handle null.
        return null;
    }

    @Override
    public TextView getTitleView2() {
        long t = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCtaView() {
        long t = System.currentTimeMillis();
        // The call-to-action slot maps to the close button view.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeAd) {
        long t = System.currentTimeMillis();
        // Runs the base binding first; the lines after it only adjust the button label.
        super.setNativeDate(nativeAd);
        // The ad's image URL field is the source of the button text.
        String s = nativeAd.getImageUrl();
        if (bottomButton != null) {
            // The label changes only when the value is non-null and at least three characters
            // long; otherwise the button keeps its current text.
            if (s != null && s.length()>2) {
                s = nativeAd.getImageUrl().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Drops a single trailing newline. For "Go\n", lastIndexOf returns 2, which equals
                // length 3 minus 1, so the label becomes "Go"; a newline anywhere else is kept.
                int red = s.lastIndexOf("\n");
                if(red == (s.length()-1)){
                    s = s.substring(0,s.length()-1);
                }
                bottomButton.setText(s);
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612434L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Text holder for the countdown view: onResult shows a formatted count for positive values and
     * a fixed text otherwise.
     */
    public static class CountdownBinder extends TextViewHolder {
        public CountdownBinder(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int result) {
            long t = System.currentTimeMillis();
            TextView textView = getTextView();
            // When the holder has no text view, the result is dropped.
            if (textView != null) {
                // A positive result becomes the String.format argument; zero and negative results
                // both show the fixed text.
                if (result > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612433L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
