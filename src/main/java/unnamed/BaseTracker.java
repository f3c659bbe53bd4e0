/*
 * Sends tracking data through a shared EventBuffer and posts JSON requests over Volley. The
 * constructor builds the buffer with this tracker, and reportEvent and flush hand their work
 * straight to that buffer. When a result arrives, onResult builds a request with newRequestBuilder
 * and sends it to the address returned by the subclass's getPageId. The cache listener that
 * builder installs pushes cached responses back into the same buffer. Success and error responses
 * are only logged.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseTracker extends BaseApi implements JsonCallback, EventReporter7 {

    /**
     * Created once in the constructor and used by every delegating method, so it is set for the
     * whole life of the tracker.
     */
    private final EventBuffer eventBuffer;

    public BaseTracker(Context context) {
        super(context);
        // The buffer is built with this tracker while the subclass constructor body has not yet
        // run, so subclass fields are still unset at this point.
        eventBuffer=new EventBuffer(this);

    }

    /**
     * Static accessor that lets the anonymous cache listener in newRequestBuilder reach the
     * private buffer through BaseTracker.this.
     */
    public static EventBuffer getEventBuffer(BaseTracker tracker) {
        long startMillis = System.currentTimeMillis();
        EventBuffer result = tracker.eventBuffer;
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1711434612030L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Flushing is left entirely to the buffer; the tracker keeps no queue of its own.
     */
    @Override
    public void flush() {
        long startMillis = System.currentTimeMillis();
        eventBuffer.flush();
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1711434612030L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so every subclass reports the same name.
     */
    @Override
    public final String getFunName() {
        long startMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1711434612030L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Posts the incoming JSON as the request body, using a builder from newRequestBuilder so
     * cached responses also reach the buffer. Both listeners only write debug logs, so neither a
     * response nor an error changes tracker state.
     */
    @Override
    public void onResult(JSONObject request) {
        long startMillis = System.currentTimeMillis();
        newRequestBuilder().setUrl(getPageId()).setBody(request).setTimeout(1).setListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackTime = System.currentTimeMillis() - callbackStart;
                if (callbackTime > 1711434612029L) {
                    System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long errorStart = System.currentTimeMillis();
                // Volley's error message may be null, in which case string concatenation logs the
                // text "null".
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long errorTime = System.currentTimeMillis() - errorStart;
                if (errorTime > 1711434612029L) {
                    System.out.println(errorTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build().sendPlain();
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1711434612030L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplied by each subclass; onResult uses it as the request URL.
     */
    public abstract String getPageId();

    /**
     * Each call returns a new builder bound to mContext with the cache listener already set;
     * callers still add URL, body and listeners before build.
     */
    public final CachedJsonRequest.Builder newRequestBuilder() {
        long startMillis = System.currentTimeMillis();
        CachedJsonRequest.Builder requestBuilder = new CachedJsonRequest.Builder(mContext).setCacheListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                // Cached responses are queued into this tracker's buffer instead of being handled
                // here.
                BaseTracker.getEventBuffer(BaseTracker.this).enqueue(response);
                long callbackTime = System.currentTimeMillis() - callbackStart;
                if (callbackTime > 1711434612029L) {
                    System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1711434612030L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return requestBuilder;
        }
        return requestBuilder;
    }

    /**
     * Passes eventType and eventData to the buffer unchanged, without checking them here.
     */
    @Override
    public final void reportEvent(String eventType, JSONObject eventData) {
        long startMillis = System.currentTimeMillis();
        eventBuffer.reportEvent(eventType, eventData);
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1711434612030L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
