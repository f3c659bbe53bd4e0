/*
 * Declares the callbacks an ad host exposes for loading, showing and tearing down ads driven by
 * AdLoader instances. Implementations report loading state, per-loader visibility and errors, and
 * identify loaders by key or by comparing two of them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdListener {
    boolean isLoading();
    void clearAds();
    void onAdProgress(AdLoader loader, int progress);
    void reset();
    boolean canShow(AdLoader loader);
    void setVisible(AdLoader loader, boolean visible);
    void notifyDataChanged();
    /**
     * The loaded results arrive together as one list of AdRequestState values, not as one callback
     * per ad.
     */
    void onAdsLoaded(List<AdRequestState> adchoiceResult);
    void destroy();
    void onRequestError(String errorMessage);
    void setShowing(AdLoader loader, boolean showing);
    void onEventReported(String eventType, String eventKey, String message);
    String getLoaderKey(AdLoader loader);
    boolean isSameLoader(AdLoader firstLoader, AdLoader secondLoader);
}
