/*
 * Renders a native ad as a full-screen splash with a three-second countdown ring that clicks the
 * close button when it completes. setNativeDate looks up the ring, close button and background
 * image, builds the 0-to-1 animator, hands the ad data to NativeAdView5, then calls
 * startSplashAnimation. That method posts updateImageScale to run after layout, which shows the
 * blurred background only on screens taller than 16:9 and starts the countdown. initViews installs
 * a BannerImageView whose bitmaps blurBitmap also blurs into the background image. stopAnimator
 * detaches and cancels the countdown, so the automatic click never fires.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends NativeAdView5 {
    /**
     * These view fields are null until setNativeDate assigns them from rootView. getCtaView and
     * the background handling read them, so both depend on that call having run.
     */
    private CircleProgressView2 progressView;
    private View closeButton;
    /**
     * Drives the countdown from 0 to 1 over three seconds. stopAnimator sets it back to null,
     * after which updateImageScale has nothing to start.
     */
    private ValueAnimator animator;
    private ImageView backgroundImage;

    public SplashAdView(Context context, ViewGroup group) {
        super(context, group);
    }

    /**
     * These static accessors let the anonymous listeners and the BannerImageView subclass read the
     * enclosing instance's private fields. Each returns the field's current value, which is null
     * before setNativeDate.
     */
    public static View getCloseButtonOf(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        View closeButton = splashAdView.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    public static CircleProgressView2 getProgressViewOf(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 progressView = splashAdView.progressView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressView;
    }

    public static ImageView getBackgroundImageOf(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        ImageView backgroundImage = splashAdView.backgroundImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return backgroundImage;
    }


    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view =
                rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The anonymous BannerImageView keeps the normal banner rendering and also fills the
     * background image with a blurred copy of the same bitmap. SINGLE_STYLE is set before the view
     * is registered as the render listener.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        BannerImageView bannerImageView = new BannerImageView(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                // The banner image is applied first, so a failed blur still leaves the ad image in
                // place and affects only the background.
                super.applyBitmap(bitmap, imageView);
                Bitmap blurred = SplashAdView.this.blurBitmap(imageView.getContext(), bitmap);
                // blurBitmap returns null on any exception, for example a null bitmap or a colour
                // string that Color.parseColor rejects; the background view is then hidden.
                if (null != blurred) {
                    getBackgroundImageOf(SplashAdView.this)
                            .setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImageOf(SplashAdView.this).setImageBitmap(blurred);
                } else {
                    ViewUtils.hide(
                            getBackgroundImageOf(SplashAdView.this));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612442L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        bannerImageView.setImageStyle(BannerImageView.SINGLE_STYLE);
        setRenderListener(bannerImageView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the Runnable posted by startSplashAnimation, so the measured sizes are real.
     * Because it also starts the countdown, calling it again while the animator is still set
     * restarts the animator from 0.
     */
    public void updateImageScale() {
        long startTime = System.currentTimeMillis();
        if (null != rootView) {
            // Height over width as a float. 2340 by 1080 gives about 2.17, above 16/9 (about
            // 1.78), so the background shows. 1920 by 1080 gives exactly the same float as 16f/9,
            // which is not greater, so the background stays hidden. A zero measured width makes
            // the ratio infinite, which shows the background, or NaN when the height is also zero,
            // which hides it.
            float aspectRatio = rootView.getMeasuredHeight() * 1f /
                    rootView.getMeasuredWidth();
            if (aspectRatio > (16f / 9)) {
                ViewUtils.show(backgroundImage);
            } else {
                ViewUtils.hide(backgroundImage);
            }
        }
        // Starting the countdown here, not in setNativeDate, ties the three seconds to the moment
        // the splash has been laid out.
        if (null != animator) {
            animator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the ad image. initViews hands it to the BannerImageView, and startSplashAnimation uses
     * it only to post updateImageScale onto the UI thread.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * The advertiser slot is filled by the view with id default_btn.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Listeners are removed before cancel, so cancel's callbacks, onAnimationEnd included, reach
     * nothing and the close button is not clicked. Nulling the field also keeps a later
     * updateImageScale from starting it again. A second call does nothing because of the null
     * check.
     */
    public void stopAnimator() {
        long startTime = System.currentTimeMillis();
        if (null != animator) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view =
                rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Needs rootView and the banner container to exist. It makes the splash layout visible before
     * posting, so the layout is shown by the time updateImageScale runs.
     */
    public void startSplashAnimation() {
        long startTime = System.currentTimeMillis();
        final ViewGroup bannerContainer = getBannerContainer();
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Measure after layout so the aspect ratio check sees real sizes
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                updateImageScale();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612443L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the closeButton field, so the call-to-action view is null until setNativeDate has
     * assigned it. The countdown clicks this same button when it ends.
     */
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        View closeButton = this.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    // Blurs the bitmap and tints it with an overlay colour; returns null on failure
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        // Returns a new ARGB_8888 bitmap the size of the input; the input is only read. The
        // RenderScript context is destroyed in the finally block on success and on failure alike.
        long startTime = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            Bitmap outX = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // rs is declared outside the try, so finally can destroy it even when a later step
            // throws. If create itself throws, rs stays null and nothing is destroyed.
            rs = RenderScript.create(context.getApplicationContext());
            Allocation overlayAlloc = Allocation.createFromBitmap(rs, bitmap);
            Allocation outAlloc = Allocation.createFromBitmap(rs, outX);
            // U8_4 matches the four 8-bit channels of ARGB_8888. A radius of 5 lies within
            // ScriptIntrinsicBlur's accepted range of above 0 up to 25, and a larger radius gives
            // a softer background.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setRadius(5);
            blur.setInput(overlayAlloc);
            // forEach writes the blurred pixels into outAlloc, and copyTo moves them into outX.
            // Without copyTo, outX would keep the blank pixels it was created with.
            blur.forEach(outAlloc);
            outAlloc.copyTo(outX);
            Canvas canvasBg = new Canvas(outX);
            // drawColor paints the parsed colour over the whole bitmap in the default SRC_OVER
            // mode, so the colour's alpha decides how much of the blur shows through. A string
            // that parseColor rejects makes it throw, and the method returns null.
            canvasBg.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outX;
        } catch (Exception e) {
            return null;
        } finally {
            if (null != rs) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612443L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Must run after rootView is inflated. In order, it reads the ring, close button and
     * background views, configures the ring, builds the countdown, lets NativeAdView5 bind the ad
     * data, attaches the animator to the ring and starts the splash sequence.
     */
    @Override
    public void setNativeDate(NativeAdController<?> helper) {
        long startTime = System.currentTimeMillis();
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage =
                rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        final Context context = progressView.getContext();
        // The ring's stroke width comes from a dimension resource and also sets the close button's
        // margins below.
        final int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(progressWidth);
        final ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the stroke width, truncated to an int: a 5 px stroke gives 2 px on every side.
            // The margins apply only when the button's parent uses MarginLayoutParams; otherwise
            // the layout params are left unchanged.
            int margin = (int) (progressWidth / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(layoutParams);
        }
        // The animated value runs from 0.0 to 1.0 and goes straight to updateProcess. With
        // ValueAnimator's default accelerate-decelerate interpolator it reaches 0.5 at the 1.5 s
        // midpoint and moves more slowly near both ends.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                float process = (float) animation.getAnimatedValue();
                getProgressViewOf(SplashAdView.this).updateProcess(process);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612443L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612443L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Fires when the countdown completes and clicks the close button, so the button's
            // click handling runs as if the user had tapped it.
            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                getCloseButtonOf(SplashAdView.this).performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612443L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612443L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612443L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Three seconds, converted to the milliseconds that setDuration expects.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The local fields are set before super.setNativeDate runs, so any call it makes to
        // getCtaView already sees the close button rather than null.
        super.setNativeDate(helper);
        progressView.setAnimator(animator);
        // Called last, once the animator exists, because the posted updateImageScale starts
        // whatever animator is set at that time.
        startSplashAnimation();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
