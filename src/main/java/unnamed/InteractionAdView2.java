/*
 * A BannerView whose layout holds a spinning light background, a pulsing ad button and a countdown
 * text. The constructor starts both animations, but only for views it finds in rootView. The
 * getter overrides map the base class's view slots to ids in this layout. The title, logo and
 * advertiser slots return null, and the CTA slot is the close button. initTitle installs a
 * CountdownUpdater on the countdown view as presenter. Its onResult writes the seconds into an
 * HTML-formatted string and hides the view once the value goes negative. Every method wraps its
 * work in the same elapsed-time print guard.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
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

public class InteractionAdView2 extends BannerView {

    private TextView adButton;

    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
        // rootView is used right after super, so the BannerView constructor sets it up. Both
        // lookups are null-checked, so a layout without these ids simply gets no animation.
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            //rotate
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                    .RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        adButton = rootView.findViewById(R.id.ad_btn);

        if (adButton != null) {
            //scale
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);

            // setAnimation only attaches the animation to the button. The start() call that
            // follows sets it to begin.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }

    } public static class CountdownUpdater extends TextViewHolder {

        public CountdownUpdater(TextView view) {
            super(view);
        }

        /**
         * The held TextView may be null. In that case no text is set, and ViewUtils.hide is still
         * reached for a negative value with that null view.
         */
        @Override
        public void onResult(int seconds) {
            long startTime = System.currentTimeMillis();
            TextView tv = getTextView();
            if (tv != null) {
                // The decoded template gets seconds through String.format and is then parsed as
                // HTML, so markup in the template styles the countdown.
                String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds);
                Spanned spanned = Html.fromHtml(content);
                tv.setText(spanned);
            }
            // The text is set before this check, so for example -1 is still formatted and shown
            // for that call, then the view is hidden.
            if (seconds < 0) {
                ViewUtils.hide(tv);
            }
            {
                long timeU = System.currentTimeMillis() - startTime;
                if (timeU > 1711434612433L) {
                    System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Assumes banner_container is a ViewGroup in this layout. findViewById returns null if the
        // id is absent.
        ViewGroup res = (ViewGroup) rootView.findViewById(R.id.banner_container);
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView res = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // This layout has no title view. The countdown text is served through getTitleView2
        // instead.
        TextView res = null;
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // The countdown text view, and the one initTitle passes to the CountdownUpdater.
        TextView res = (TextView) rootView.findViewById(R.id.countdown_tv);
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView res = null;
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // The CTA slot points at the close button, not at ad_btn.
        View res = rootView.findViewById(R.id.close_btn);
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.ad_des);
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView res = null;
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the pulsing ad button rather than the inflated rootView. It is null if the
        // layout lacks ad_btn.
        View res = adButton;
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // Tells the base class to use single-image banner styling.
        int res = BannerImageView.SINGLE_STYLE;
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // This layout must contain every id looked up in this class for the animations and slots
        // to work.
        int res = R.layout.yg_sdk_interction_style_7;
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }

    @Override
    public void initTitle() {
        long startTime = System.currentTimeMillis();
        // setup countdown
        CountdownUpdater countdownUpdater = new CountdownUpdater(getTitleView2());
        setPresenter(countdownUpdater);
        {
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434612433L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



}
