// Stand-in for the GDT (Tencent) ad SDK: shared plumbing of the stand-in (main-looper posting, the plain "Ad" view).
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class StandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final int DEFAULT_ECPM = 100;

    private StandIn() { }

    public static void post(Runnable r) { MAIN.post(r); }

    public static void later(Runnable r) { MAIN.postDelayed(r, 1000); }

    /** The error a load answers with when no placement id was given, else null. */
    public static AdError check(String posId) {
        return TextUtils.isEmpty(posId) ? new AdError(4001, "placement id is empty") : null;
    }

    public static View adView(Context c) {
        TextView t = new TextView(c);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.LTGRAY);
        return t;
    }

    /** Puts a full-screen "Ad" view over the activity; the returned runnable removes it. */
    public static Runnable cover(Activity a) {
        if (a == null) return () -> { };
        ViewGroup root = a.findViewById(android.R.id.content);
        View v = adView(a);
        if (root != null) root.addView(v, new ViewGroup.LayoutParams(-1, -1));
        return () -> { if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v); };
    }
}
