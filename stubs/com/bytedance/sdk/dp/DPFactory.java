// Stand-in for the Pangle content SDK: the factory behind DPSdk.factory(); answers from DPCatalogue on the main looper.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class DPFactory implements IDPWidgetFactory {
    static final DPFactory INSTANCE = new DPFactory();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override public void requestAllDrama(int page, int count, boolean desc, DramaCallback callback) {
        List<DPDrama> list = DPCatalogue.page(page, count, desc);
        main.post(() -> callback.onSuccess(list, new HashMap<>()));
    }

    /**
     * Only ids from the fixed catalogue are found; any other id is skipped without an error, so
     * the callback can get fewer dramas than asked for, or none, where the SDK looks them up on
     * its server.
     */
    @Override public void requestDrama(List<Long> ids, DramaCallback callback) {
        List<DPDrama> list = new ArrayList<>();
        if (ids != null) for (Long id : ids) {
            DPDrama d = id == null ? null : DPCatalogue.byId(id);
            if (d != null) list.add(d);
        }
        main.post(() -> callback.onSuccess(list, new HashMap<>()));
    }

    @Override public IDPWidget createDramaDetail(DPWidgetDramaDetailParams p) {
        DPDrama d = DPCatalogue.byId(p.id);
        DPDramaDetailConfig c = p.config;
        return new DPPlayer(d == null ? Collections.emptyList() : Collections.singletonList(d), false,
                Math.max(p.index, 1) - 1, c.listener, null, c.back, c.topMargin, c.bottomOffset);
    }

    @Override public IDPWidget createDraw(DPWidgetDrawParams p) {
        return new DPPlayer(DPCatalogue.all(), true, 0, null, p.listener, p.close, 0, 0);
    }

    /**
     * Both the tabbed and the single-tab feed build the same one page here, with no tab strip.
     */
    @Override public IDPWidget createNewsTabs(DPWidgetNewsParams p) { return news(p); }

    @Override public IDPWidget createNewsOneTab(DPWidgetNewsParams p) { return news(p); }

    /** The stand-in has no news source: the feed shows its channel and an empty list, and reports one refresh. */
    private IDPWidget news(DPWidgetNewsParams p) {
        DPPlayer.Page page = new DPPlayer.Page();
        page.host = new DPPlayer.Host() {
            boolean loaded;
            @Override public View view(Context ctx) {
                TextView t = new TextView(ctx);
                t.setGravity(Gravity.CENTER);
                t.setText("News " + p.category + "\n(no articles)");
                return t;
            }
            @Override public void visible(boolean on) {
                if (!on || loaded || p.listener == null) return;
                loaded = true;
                p.listener.onDPRefreshStart();
                p.listener.onDPRefreshFinish();
            }
        };
        return () -> page;
    }
}
