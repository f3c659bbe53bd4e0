// Stand-in for the Pangle content SDK (drama/news): start-up and the widget factory; serves DPCatalogue, no server.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {
    public interface StartListener { void onStartComplete(boolean isSuccess, String message); }

    static Context context;

    private DPSdk() {}

    public static void init(Context ctx, String appId, DPSdkConfig config) { context = ctx; }

    /** Answers success on the main looper once init() has been given a context. */
    public static void start(StartListener listener) {
        boolean ok = context != null;
        new Handler(Looper.getMainLooper()).post(() -> listener.onStartComplete(ok, ok ? "ok" : "init not called"));
    }

    public static IDPWidgetFactory factory() { return DPFactory.INSTANCE; }
}
