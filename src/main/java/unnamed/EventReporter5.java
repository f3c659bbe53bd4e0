/*
 * Keeps one shared ApiRequester, built from AppInitializer2's application, and forwards JSON
 * payloads to it with Volley listeners. postEvent and requestJson differ only in whether the
 * client's postObject or postData is called. Both swap a null listener for a no-op one before the
 * call. sendReport posts a named event with its data and ignores both the response and any error.
 * AppInitializer2.getApplication() must be ready before the first getInstance call, because the
 * constructor uses it.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class EventReporter5 {
    private static volatile EventReporter5 instance;
    /**
     * This field is assigned only in the private constructor, so every request from this singleton
     * goes through the same requester.
     */
    private ApiRequester client;

    private EventReporter5() {
        this.client = new ApiRequester(AppInitializer2.getApplication());
    }

    /**
     * Double-checked locking is used here. The unsynchronized null test skips the lock once the
     * instance exists, and the second test inside the lock stops two threads from both
     * constructing it.
     */
    public static EventReporter5 getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter5.class) {
                try {
                    if (instance == null) {
                        instance = new EventReporter5();
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1711434612450L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventReporter5 result = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postEvent(JSONObject eventData, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // A null listener is replaced with one that does nothing, so the client always receives
        // two non-null listeners. For example, postEvent(data, null, null) still sends data and
        // drops the outcome.
        if (successListener == null) {
            successListener = response -> {
                long start2 = System.currentTimeMillis();
                long end2 = System.currentTimeMillis();
                if (end2 - start2 > 1711434612450L) {
                    System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
                long start2 = System.currentTimeMillis();
                long end2 = System.currentTimeMillis();
                if (end2 - start2 > 1711434612450L) {
                    System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        // Both listeners, given or defaulted, go to postObject unchanged.
        this.client.postObject(eventData, successListener, errorListener);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method defaults listeners the same way as postEvent; only the client call differs.
     */
    public void requestJson(JSONObject reqData, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        if (successListener == null) {
            successListener = response -> {
                long start2 = System.currentTimeMillis();
                long end2 = System.currentTimeMillis();
                if (end2 - start2 > 1711434612450L) {
                    System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
                long start2 = System.currentTimeMillis();
                long end2 = System.currentTimeMillis();
                if (end2 - start2 > 1711434612450L) {
                    System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        this.client.postData(reqData, successListener, errorListener);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendReport(String eventName, JSONObject jsonData) {
        long start = System.currentTimeMillis();
        // The success listener is raw, so its response arrives as Object and is cast. Anything
        // other than a JSONObject would throw ClassCastException in onResponse.
        this.client.postEventWithParams(eventName, jsonData, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                handleSuccess((JSONObject) response);
                long end = System.currentTimeMillis();
                if (end - start > 1711434612450L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This method receives the cast response but does nothing with it beyond timing.
            public void handleSuccess(JSONObject response) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1711434612450L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1711434612450L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1711434612450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
