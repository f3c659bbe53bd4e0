/*
 * Tracker that takes its page id from a host value read through getHostXmsensors under one fixed
 * key. Result handling and flushing are passed on to the superclass unchanged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostHeaderProvider extends BaseTracker {

    /**
     * Decoded once when the class loads, and then reused by every getPageId call.
     */
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public HostHeaderProvider(Context context) {
        super(context);
    }

    @Override
    public String getPageId() {
        long startTime = System.currentTimeMillis();
        // The returned Object is cast to String, so a value of any other type throws
        // ClassCastException, while null passes through as a null page id.
        Object host =  getHostXmsensors(hostKey);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612030L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (String) host ;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        super.onResult(jsonObject);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612030L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612030L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
