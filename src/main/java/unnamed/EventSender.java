/*
 * Sends a single string to a server as a JSON post through one shared sender, and announces
 * progress on the default EventBus. sendEvent posts PriorityLevel 1 before the request, then 2 on
 * a successful response or 3 on a Volley error. If the JSON cannot be built, the failure is logged
 * and no request or later level is posted. forwardReport hands a typed JSON report straight to the
 * same PostJsonFunction without any bus signal.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EventSender {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built sender to
     * other threads.
     */
    private static volatile EventSender instance;
    private Context context;
    private PostJsonFunction reporter;

    /**
     * Keeps the application context, which lives as long as the process, rather than the caller's
     * context.
     */
    private EventSender(Context context) {
        this.context = context.getApplicationContext();
        reporter = new PostJsonFunction(context);
    }

    /**
     * Creates the sender lazily, once; the context argument is used only on the first call and
     * ignored after that. The second null check inside the lock stops two threads that both saw
     * null from building two senders.
     */
    public static EventSender getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventSender.class) {
                if (instance == null) {
                    instance = new EventSender(context);
                }
            }
        }
        EventSender result = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void sendEvent(final String data) {
        long startTime = System.currentTimeMillis();
        // Level 1 is posted before the JSON is built, so subscribers see it even when building
        // fails and no other level follows.
        EventBus.getDefault().post(new PriorityLevel(0x1));
        try {
            JSONObject jsonObject = new JSONObject();
            // The payload has exactly one field, holding data as given.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            reporter.postJson(jsonObject, new Response.Listener() {
                public void onSuccess(JSONObject param) {
                    long startTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new PriorityLevel(0x2));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1711434612132L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object jsonObject) {
                    long startTime = System.currentTimeMillis();
                    this.onSuccess((JSONObject) jsonObject);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1711434612132L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long startTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new PriorityLevel(0x3));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1711434612132L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // Only a failure while building the object lands here; request failures arrive in
            // onErrorResponse instead.
            AppLog.logException(logTag, e);
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void forwardReport(String type, JSONObject report) {
        long startTime = System.currentTimeMillis();
        // Unlike sendEvent, this posts nothing to the EventBus before or after the call.
        reporter.forwardEvent(type, report);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
