/*
 * Volley retry policy that keeps DefaultRetryPolicy's timeout and retry rules and, after each
 * permitted retry, logs the current retry count.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class ErrorReportingRequest extends DefaultRetryPolicy {

    public ErrorReportingRequest(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        long start = System.currentTimeMillis();
        // The superclass throws the error once attempts run out, so the debug log below runs only
        // when another attempt is allowed.
        super.retry(error);
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612127L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
