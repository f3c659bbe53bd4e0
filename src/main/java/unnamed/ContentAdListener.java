/*
 * Callback contract for a content ad: load, show, dismiss and failure events carry the
 * ContentAdType, and getPlacementId lets the listener name its placement.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public interface ContentAdListener {

    void onAdLoaded(ContentAdType adType);

    void onLoaded();

    void onAdClicked();

    void onAdShown(ContentAdType adType);

    void onAdDismissed(ContentAdType adType);

    void onAdFailed(ContentAdType adType, String message);

    void onLoadedError(String code);

    String getPlacementId();

}
