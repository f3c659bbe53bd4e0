/*
 * Callback that receives the ready native ad controller and reports loading progress as a float.
 */
package unnamed;

public interface NativeAdListener {

    void onNativeAdReady(NativeAdController<?> adView);


    void onProgressChanged(float progress);
}
