/*
 * Moves a running splash ad's view into the current activity's content view as a small window,
 * using the shared SplashAnimator state. It then attaches a listener to the CSJSplashAd so that
 * closing that window hides and detaches it and resets the animator. The ad and its view are held
 * through soft references, which the garbage collector may clear, so each step checks for null and
 * stops quietly when something is gone.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeController {

    /**
     * The activity whose android.R.id.content view receives the small window.
     */
    public final Activity activity;

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Soft reference to the small-window container; set to null after the first close.
         */
        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(ad);
        }

        /**
         * 小窗视图被关闭，请移除小窗View并进行资源回收
         */
        @Override
        public void onSplashClickEyeClose() {
            long Str=System.currentTimeMillis();
            // After the first close viewRef is null, so a repeat close only resets the animator.
            // The view is hidden before detaching.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            // The animator is reset on every close, even when the view was already collected.
            SplashAnimator.getInstance().reset();
            long End=System.currentTimeMillis();
            long T=End-Str;
            long DrivingTac = 1711434612099L;
            if(T>DrivingTac)
            {
                System.out.println(T+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 小窗视图被点击，你可以根据自己的需求判断是否需要进行移除小窗并进行小窗和大图广告资源的回收操作
         */
        @Override
        public void onSplashClickEyeClick() {
            long Str=System.currentTimeMillis();

            long End=System.currentTimeMillis();
            long T=End-Str;
            long DrivingTac = 1711434612099L;
            if(T>DrivingTac)
            {
                System.out.println(T+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 开屏广告达到了用于展示小窗的条件
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long Str=System.currentTimeMillis();

            long End=System.currentTimeMillis();
            long T=End-Str;
            long DrivingTac = 1711434612099L;
            if(T>DrivingTac)
            {
                System.out.println(T+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public SplashClickEyeController(Activity activity) {
        this.activity = activity;
    }

    public void showClickEye() {
        long Str=System.currentTimeMillis();
        SplashAnimator animator = SplashAnimator.getInstance();
        // When no splash animation is running, the shared state is reset and nothing is shown.
        if(!animator.running) {
            animator.reset();
            long End=System.currentTimeMillis();
            long T=End-Str;
            long DrivingTac = 1711434612086L;
            if(T>DrivingTac)
            {
                System.out.println(T+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SoftReference<CSJSplashAd> adRef = animator.adRef;
        // The soft reference may already be cleared, and then no container is built.
        CSJSplashAd splashAd = adRef != null ? adRef.get() : null;
        ViewGroup container = null;
        if (splashAd != null) {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            // The callback is created before the content-view check. It is only used if transferAd
            // is reached.
            SplashEyeListener callback = new SplashEyeListener(this, splashAd, animator);
            if (contentView != null){
                View adView = animator.adView;
                if (adView != null) {
                    container = animator.transferAd(adView, contentView, callback);
                }
            }
        }
        // A null container covers every failed step: no ad, no content view, no ad view, or
        // transferAd returned null.
        if (container == null) {
            long End=System.currentTimeMillis();
            long T=End-Str;
            long DrivingTac = 1711434612086L;
            if(T>DrivingTac)
            {
                System.out.println(T+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passing zero for both animations suppresses the activity transition, so the small window
        // appears without one.
        activity.overridePendingTransition(0, 0);

        // adRef is read again after transferAd, and the listener uses whatever ad that reference
        // holds now.
        SoftReference<CSJSplashAd> newAdRef = animator.adRef;
        CSJSplashAd newSplashAd = newAdRef != null ? newAdRef.get() : null;
        ClickEyeListener splashClickEyeListener = new ClickEyeListener(container, newSplashAd);
        // The listener is only registered when the ad is still reachable. Otherwise the container
        // stays without close handling.
        if (newSplashAd != null) {
            newSplashAd.setSplashClickEyeListener(splashClickEyeListener);
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612086L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
