/*
 * Builds an interaction ad on top of BannerView by mapping the base class's view roles to ids in
 * R.layout.yg_sdk_interction_style_5, or to null for the title and logo roles. The constructor
 * reads rootView right after super returns and starts two endless animations: a spinning light
 * background and a pulsing ad button. That button is cached in adButton, which getAdvertiserView,
 * getRootView and setNativeDate share. setNativeDate lets the base class bind the ad first and
 * then replaces the button text with a cleaned copy of the ad's image URL string. initTitle
 * connects a CountdownUpdater to the countdown text view, which renders each value as HTML and
 * hides the view once the value goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

/**
 * Interaction ad layout with a rotating light background, a pulsing ad button and a countdown.
 */
public class InteractionAdView extends BannerView {

    /**
     * Set once in the constructor and null when the layout has no R.id.ad_btn; getAdvertiserView
     * and getRootView return it as is, and setNativeDate writes to it only when it is non-null.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        View lightBg = rootView.findViewById(R.id.light_bg);
        if(null != lightBg) {
            // Turns the view from 0 to 360 degrees about its own centre; with the 3000 ms duration
            // and the linear interpolator it makes one full turn every 3 seconds at constant
            // speed, and a repeat count of -1 repeats it forever.
            RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(3000);
            rotateAnim.setRepeatCount(-1);
            rotateAnim.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnim);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if(null != adButton) {
            // Scales the view from 70% to 105% about its centre. Because REVERSE mode is combined
            // with infinite repeats, it grows for 200 ms and shrinks for 200 ms, so each pulse
            // lasts 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }


    @Override
    public TextView getDescriptionView() {
        long startMs = System.currentTimeMillis();

        TextView adDesc = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adDesc;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMs = System.currentTimeMillis();

        ViewGroup cta = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return cta;
    }


    @Override
    public TextView getAdvertiserView() {
        long startMs = System.currentTimeMillis();

        TextView addv = adButton;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return addv;
    }

    @Override
    public int getImageStyle() {
        long startMs = System.currentTimeMillis();

        // The image style is fixed to BannerImageView.SINGLE_STYLE whatever the ad contains.
        int add = BannerImageView.SINGLE_STYLE;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return add;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startMs = System.currentTimeMillis();

        TextView addv = adButton;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return addv;
    }

    @Override
    public ImageView getTagView() {
        long startMs = System.currentTimeMillis();


        ImageView logo = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return logo;

    }

    @Override
    public int getLayoutRes() {
        long startMs = System.currentTimeMillis();

        int add = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return add;
    }

    @Override
    public void initTitle() {
        long startMs = System.currentTimeMillis();
        // The presenter receives the countdown view from getTitleView2. If R.id.countdown_tv is
        // missing it receives null, and onResult then skips setting the text.
        setPresenter(new CountdownUpdater(getTitleView2()));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startMs = System.currentTimeMillis();

        // The main title role is left empty on purpose; in this layout the countdown text fills
        // the second title role instead.
        TextView title2 = null;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return title2;
    }

    @Override
    public TextView getTitleView2() {
        long startMs = System.currentTimeMillis();

        TextView title2 = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return title2;
    }

    @Override
    public View getCtaView() {
        long startMs = System.currentTimeMillis();

        // The CTA role is mapped to the close button, so whatever the base class attaches to the
        // CTA view acts on close_btn.
        View title2 = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return title2;
    }

    @Override
    public ImageView getLogoView() {
        long startMs = System.currentTimeMillis();

        // This layout has no logo view, so the logo role returns null.
        ImageView logo = null;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return logo;
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeAd) {
        long startMs = System.currentTimeMillis();

        // The base binding runs first. Any text it writes through getAdvertiserView, which returns
        // this same button, is therefore overwritten by the text set below.
        super.setNativeDate(nativeAd);
        String imgText =nativeAd.getImageUrl();
        if(null != adButton) {
            // Only a URL string longer than two characters replaces the button text. A null string
            // or one such as "ab" leaves the current text unchanged.
            if(null != imgText && imgText.length() > 2){
                // getImageUrl is read again here, and a regular-expression replacement is applied
                // whose pattern and replacement both come from StringDecoder.
                imgText = nativeAd.getImageUrl().replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // drop a single trailing line break
                if(imgText.lastIndexOf("\n") == imgText.length() - 1) {
                    // The check is true only when the final character is a line break, so only one
                    // break is removed. For example, "Go\n" (length 3, last break at index 2)
                    // becomes "Go", while "Go\n\n" becomes "Go\n".
                    imgText = imgText.substring(0, imgText.length() - 1);
                }
                adButton.setText(imgText);
            }
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1711434612432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Shows the remaining countdown as HTML text and hides the view once it goes negative.
     */
    public static class CountdownUpdater extends TextViewHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int result) {
            long startMs = System.currentTimeMillis();

            TextView textView = getTextView();
            if (textView != null) {
                // The format string comes from StringDecoder and takes result as its argument.
                // Html.fromHtml then turns the markup into styled text before it is shown.
                CharSequence cs = Html.fromHtml(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), result));
                textView.setText(cs);
            }

            // Zero still counts as a visible value; only a negative result hides the view.
            if (result < 0) {
                ViewUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1711434612432L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
