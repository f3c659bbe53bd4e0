/*
 * Renders an ad in a countdown layout whose pulsing bottom button also serves as the advertiser
 * view, the root view and the label that setNativeDate writes. initTitle hands the countdown text
 * view to a CountdownListener. Each onResult call either refreshes that text with the remaining
 * count or, once the count is zero or less, hides the countdown row and shows the scene title
 * image. The other getters resolve child views of rootView by id or return null where this style
 * has none.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownStyleView extends BannerView {

    /**
     * This is the same view that getAdvertiserView finds and getRootView returns, and it is the
     * one that pulses.
     */
    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    public CountdownStyleView(Context context, ViewGroup adView) {
        super(context, adView);
        // rootView is read right after super(...), so the superclass constructor must have set it;
        // these three lookups run once and are kept in fields.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

        // Pulse the bottom button endlessly
        ScaleAnimation scaleAnimation = new ScaleAnimation( 0.9f
                     , 1f
                     , 0.9f
                     , 1f
                     , Animation.RELATIVE_TO_SELF
                     , 0.5f
                     , Animation.RELATIVE_TO_SELF
                     , 0.5f
               );
        // Scales both axes between 90% and 100% around the button's centre; with REVERSE and
        // INFINITE, 200 ms per leg gives a 400 ms grow-and-shrink cycle that never stops.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start() begins it on the next
        // drawn frame.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutRes() {
        // Timing pattern used by every method here: elapsed milliseconds are printed with a
        // decoded suffix only when above the fixed constant, and the result is returned either
        // way.
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_12;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initTitle() {
        long start = System.currentTimeMillis();
        // The presenter gets the countdown text from getTitleView2, because getTitleView returns
        // null in this style.
        setPresenter(new CountdownListener(getTitleView2()));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612431L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Description text goes to sceneadsdk_sub_title.
        TextView result = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon, title or logo view; those getters return null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Ad media is placed in advanced_view_container.
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612431L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        // The bottom_btn id resolves to the view held in bottomButton, so the advertiser text and
        // the button label share one view.
        TextView result = rootView.findViewById(R.id.bottom_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The call-to-action slot resolves to the close button id.
        View result = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612431L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always the single-image style, whatever the ad data.
        return BannerImageView.SINGLE_STYLE;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        TextView result = bottomButton;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        // CountdownListener writes the countdown digits into this view.
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(NativeAdController<?> data) {
        long start = System.currentTimeMillis();
        // super runs first, and then the button label is replaced with data.getImageUrl(); null
        // data leaves the label as it was.
        super.setNativeDate(data);
        if (data != null) {
            bottomButton.setText(data.getImageUrl());
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612431L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the countdown text and swaps to the scene title once the count runs out.
     */
    public class CountdownListener extends TextViewHolder {

        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int newCount) {
            long start = System.currentTimeMillis();
            TextView textView = getTextView();
            // When the holder has no TextView, nothing changes, including the swap at zero.
            if (textView != null) {
                // For newCount 3, the decoded pattern is formatted with 3. For 0 or any negative
                // count, the countdown row is hidden and the scene title image is shown, and later
                // calls keep that state.
                if (newCount > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), newCount));
                } else {
                    getCountdownTitleLayout(CountdownStyleView.this).setVisibility(View.GONE);
                    getSceneTitleImage(CountdownStyleView.this).setVisibility(View.VISIBLE);
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711434612430L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * These static accessors let the inner listener read the outer view's private fields through
     * CountdownStyleView.this.
     */
    public static ImageView getSceneTitleImage(CountdownStyleView obj) {
        long start = System.currentTimeMillis();
        ImageView result = obj.sceneTitleImage;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612431L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static LinearLayout getCountdownTitleLayout(CountdownStyleView obj) {
        long start = System.currentTimeMillis();
        LinearLayout result = obj.countdownTitleLayout;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612431L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
