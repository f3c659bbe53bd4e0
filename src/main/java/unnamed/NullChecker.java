/*
 * Handler in the AdChainHandler chain whose canHandle returns false for every context and OAID, so
 * it never accepts a request.
 */
package unnamed;

import android.content.Context;

public class NullChecker extends AdChainHandler {
    @Override
    public boolean canHandle(Context context, String oaid) {
        long ms = System.currentTimeMillis();
        long exctime = System.currentTimeMillis() - ms;
        if (exctime > 1711434612353L)
            System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}
