/*
 * Ends a splash animation by showing the CSJ splash ad's click-eye view in the host activity's
 * content view and then resetting the animator; the start callback takes no action with its
 * argument.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashEyeListener implements SplashAnimator.AnimatorCallback {
    public final SplashAnimator listener;
    public final SplashClickEyeController splashHost;
    public final CSJSplashAd splashAd;

    public SplashEyeListener(final SplashClickEyeController splashHost, final CSJSplashAd splashAd, final SplashAnimator listener) {
        this.splashHost = splashHost;
        this.splashAd = splashAd;
        this.listener = listener;
    }

    @Override
    public void onEnd() {
        final long currentTimeMillis = System.currentTimeMillis();
        // 16908290 is android.R.id.content, the activity's root content frame, so the click-eye
        // view is placed over the whole screen content.
        this.splashAd.showSplashClickEyeView((ViewGroup) this.splashHost.activity.findViewById(16908290));
        // Reset runs only after the show call returns, so a throwing show leaves the animator
        // unreset.
        this.listener.reset();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711434612092L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onStart(int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
