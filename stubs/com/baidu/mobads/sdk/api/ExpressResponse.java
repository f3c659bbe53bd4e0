// Stand-in for the Baidu Mobads SDK: a template ad rendered as a plain "Ad" view.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressResponse extends BiddingAd {
    private final Context context;
    private View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) { this.context = context; }

    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String reason, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }

    public void setInteractionListener(ExpressInteractionListener l) { listener = l; }
    public void bindInteractionActivity(Activity activity) { }
    public boolean isAdAvailable() { return true; }
    public int getStyleType() { return 0; }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.adView(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
        }
        return view;
    }

    public void render() {
        View v = getExpressAdView();
        ExpressInteractionListener l = listener;
        if (l != null) StandIn.post(() -> { l.onAdRenderSuccess(v, 0, 0); l.onAdExposed(); });
    }
}
