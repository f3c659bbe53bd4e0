// Stand-in for the Pangle/CSJ ad SDK: shared plumbing of the stand-in (main-looper posting, the plain "Ad" view).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class StandIn {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final int DEFAULT_ECPM = 100;

    static void post(Runnable r) { MAIN.post(r); }

    static FrameLayout adView(Context c) {
        FrameLayout f = new FrameLayout(c);
        TextView t = new TextView(c);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.LTGRAY);
        f.addView(t, new FrameLayout.LayoutParams(-1, -1));
        return f;
    }

    /** Puts a full-screen "Ad" view over the activity; the returned runnable removes it. */
    static Runnable cover(Activity a) {
        if (a == null) return () -> { };
        ViewGroup root = a.findViewById(android.R.id.content);
        View v = adView(a);
        if (root != null) root.addView(v, new ViewGroup.LayoutParams(-1, -1));
        return () -> { if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v); };
    }
}
