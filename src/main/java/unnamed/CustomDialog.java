/*
 * A Dialog that holds a Listener2 for results; setListener stores it and times the assignment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {


    private Listener2 listener;

    /**
     * The second argument is accepted but not stored.
     */
    public CustomDialog(Context context, String gdtAppId) {
        super(context);
    }

    public void setListener(Listener2 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对外提供的回调
     */
    public interface Listener2 {
        /**
         * Receives the result as a single string.
         */
        void onResult(String data);
    }
}
