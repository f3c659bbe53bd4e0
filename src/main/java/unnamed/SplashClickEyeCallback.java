/*
 * Animation callback that, when the splash animation ends, shows the CSJSplashAd's click-eye view
 * inside the listener's container and then resets the shared SplashAnimator singleton. Both
 * references are fixed at construction, and onStart does no work with its code.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAnimator.AnimatorCallback {

  public final SplashAd2.ClickEyeListener splashParams;
  public final CSJSplashAd splashAd;

  public SplashClickEyeCallback(SplashAd2.ClickEyeListener splashParams, CSJSplashAd splashAd) {

    this.splashParams = splashParams;
    this.splashAd = splashAd;

  }

  @Override public void onStart(int code) {
    long movieName = System.currentTimeMillis();
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434612052L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override public void onEnd() {
    long movieName = System.currentTimeMillis();
    // Runs only after the animation has ended; the reset that follows acts on the singleton that
    // every caller of getInstance shares.
    splashAd.showSplashClickEyeView(splashParams.container);
    SplashAnimator.getInstance().reset();
    long newMovieName = System.currentTimeMillis() - movieName;
    if (newMovieName>1711434612052L){
      System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
