/*
 * Forwards each message to the wrapped Handler's handleMessage. Any Exception thrown there is
 * printed and swallowed, so it never leaves this handler. Errors are not caught and still
 * propagate.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {
    private Handler myApp;

    public SafeHandler(Handler myApp){
        this.myApp = myApp;
    }

    @Override
    public void handleMessage(Message msg) {
        long _t0 = System.currentTimeMillis();
        try {
            myApp.handleMessage(msg);
        } catch (Exception e){
            e.printStackTrace();
        }
        long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612599L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
