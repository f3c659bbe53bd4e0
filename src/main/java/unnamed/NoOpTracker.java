/*
 * AbstractServiceProvider whose onEvent ignores the context, event name and record, so events
 * routed to it are dropped without being stored or sent.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class NoOpTracker extends AbstractServiceProvider {

    @Override
    public void onEvent(Context context, String eventName, JSONObject record) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612039L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
