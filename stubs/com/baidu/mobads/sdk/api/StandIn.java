// Stand-in for the Baidu Mobads SDK: shared plumbing of the stand-in (main-looper posting, the plain "Ad" view).
package com.baidu.mobads.sdk.api;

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

final class StandIn {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final String DEFAULT_ECPM = "100";
    static final String NO_PLACE_ID = "ad place id is empty";

    static void post(Runnable r) { MAIN.post(r); }

    static void later(Runnable r) { MAIN.postDelayed(r, 1000); }

    static boolean blank(String id) { return TextUtils.isEmpty(id); }

    static View adView(Context c) {
        TextView t = new TextView(c);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.LTGRAY);
        return t;
    }

    /** Puts a full-screen "Ad" view over the activity; the returned runnable removes it. */
    static Runnable cover(Context c) {
        if (!(c instanceof Activity)) return () -> { };
        ViewGroup root = ((Activity) c).findViewById(android.R.id.content);
        View v = adView(c);
        if (root != null) root.addView(v, new ViewGroup.LayoutParams(-1, -1));
        return () -> { if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v); };
    }
}
