/*
 * Bridge contract exposing session id, load state and elapsed time, plus asynchronous ad queries
 * and event sends that each report back through ResultCallback.
 */
package unnamed;

import org.json.JSONObject;

public interface AdJsBridge extends ApplicationProvider {
    String getSessionId();

    boolean isLoaded();

    long getElapsedTime();

    void queryAd(String eventCode, ResultCallback callback);

    void sendAdEvent(String eventCode, String eventData, ResultCallback callback);

    interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject jsonObject);
    }
}
