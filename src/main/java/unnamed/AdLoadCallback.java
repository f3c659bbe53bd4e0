/*
 * Contract for an ad source that reports its ad type, loads through an AdLoader and passes failure
 * messages to a FailureListener.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    int getAdType();

    void loadAd(AdLoader adLoader, FailureListener failureListener);

    void registerListener(FailureListener listener);

    public interface FailureListener {
        void onFailure(String errorMessage);
    }
}
