/*
 * Passes named events with JSON params to the LifecycleTracker for this API's context, either on
 * the calling thread or through TaskExecutor. It also issues a GET to a given URL that only logs
 * on success. sendEventAsync captures event and params and later runs the same path as sendEvent,
 * so a params object changed after the call may be reported in its changed state.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter6 extends BaseApi {

    public EventReporter6(Context context) {
        super(context);
    }

    /**
     * Private bridge so the background task goes through the same sendEvent call as synchronous
     * callers.
     */
    private void sendEventInternal(String event,  JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(event, params);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void sendEventAsync(final String event,  final JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns right after queuing; the event is reported on whatever thread TaskExecutor uses,
        // and no completion signal reaches the caller.
        TaskExecutor.execute(() -> sendEventInternal(event, params));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(String event, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // The tracker instance is fetched on each call from mContext rather than held in a field.
        LifecycleTracker.getInstance(mContext).reportEvent(event, params);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        requestBuilder()
                .setUrl(url)
                .setMethod(0)
                .setParams(null)
                .setSuccessCallback(result -> {
                    long callbackStart = System.currentTimeMillis();
                    AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711434612026L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .sendPlain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
