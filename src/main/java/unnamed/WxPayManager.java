/*
 * One shared instance keeps a single payment callback; setting a new one replaces the old, and
 * getCallback returns null until one is set.
 */
package unnamed;

import android.util.Pair;

/** Holds the callback of the WeChat payment under way. */
public final class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();
    private AdCallback2<Pair<Integer, String>> callback;

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(AdCallback2<Pair<Integer, String>> callback) {
        this.callback = callback;
    }

    public AdCallback2<Pair<Integer, String>> getCallback() {
        return callback;
    }
}
