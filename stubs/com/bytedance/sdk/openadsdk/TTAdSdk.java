// Stand-in for the Pangle/CSJ ad SDK: init/start answer success on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static Context context;
    private static TTAdManager manager;

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    public static void init(Context ctx, TTAdConfig cfg) {
        context = ctx == null ? null : ctx.getApplicationContext();
        config = cfg;
    }

    public static void start(Callback cb) {
        if (cb == null) return;
        StandIn.post(() -> { if (config != null) cb.success(); else cb.fail(-1, "not initialised"); });
    }

    public static void updateAdConfig(TTAdConfig cfg) {
        if (config != null && cfg != null && cfg.data != null) config.data = cfg.data;
    }

    public static TTAdManager getAdManager() {
        if (manager == null) manager = new TTAdManager();
        return manager;
    }
}
