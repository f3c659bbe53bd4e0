/*
 * Callback for ad and content impression, click and load-error events.
 */
package unnamed;

public interface AdCallback {
    void onAdImpression(String str);
    void onAdClick();

    void onContentImpression(String str);
    void onContentClick();
    void loadDataError(String str);
}
