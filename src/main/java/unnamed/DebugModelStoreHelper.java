/*
 * Gets the shared DebugModelStore for a context, empties its models and returns that same store,
 * timing the call.
 */
package unnamed;

import android.content.Context;

public class DebugModelStoreHelper {

    public static DebugModelStore getClearedStore(Context context) {
        long b = System.currentTimeMillis();
        DebugModelStore t = DebugModelStore.getInstance(context)
                .clearModels();
        long e = System.currentTimeMillis() - b;
        if (e > 1711434612999L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
