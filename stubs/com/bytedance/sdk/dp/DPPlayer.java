// Stand-in for the Pangle content SDK: plain player widget (a text view) that walks through a drama's episodes or the draw feed.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DPPlayer implements IDPWidget {
    interface Host { View view(Context ctx); void visible(boolean on); }

    /** Fragment of a widget; the host code also pauses/resumes playback by calling onPause()/onResume() on it. */
    public static class Page extends Fragment {
        Host host;
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            return host == null ? new FrameLayout(inflater.getContext()) : host.view(inflater.getContext());
        }
        @Override public void onResume() { super.onResume(); if (host != null) host.visible(true); }
        @Override public void onPause() { super.onPause(); if (host != null) host.visible(false); }
    }

    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2, LOCKED = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Page page = new Page();
    private final List<DPDrama> dramas;
    private final boolean feed; // draw feed: one clip per drama; else the episodes of dramas[0]
    private final IDPDramaListener dl;
    private final IDPDrawListener wl;
    private final Set<Integer> unlocked = new HashSet<>();
    private final Runnable tick = this::tick;
    private int clip, state = IDLE;
    private long pos;
    private boolean started;
    private TextView text;

    DPPlayer(List<DPDrama> dramas, boolean feed, int start, IDPDramaListener dl, IDPDrawListener wl,
             View.OnClickListener back, int top, int bottom) {
        this.dramas = dramas; this.feed = feed; this.clip = start; this.dl = dl; this.wl = wl;
        page.host = new Host() {
            @Override public View view(Context ctx) {
                FrameLayout root = new FrameLayout(ctx);
                root.setBackgroundColor(Color.BLACK);
                root.setPadding(0, top, 0, bottom);
                text = new TextView(ctx);
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                text.setOnClickListener(v -> { if (state == PLAYING) pause(); else resume(); });
                root.addView(text, new FrameLayout.LayoutParams(-1, -1));
                if (back != null) {
                    TextView b = new TextView(ctx);
                    b.setText("Back");
                    b.setTextColor(Color.WHITE);
                    b.setOnClickListener(back);
                    root.addView(b, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
                }
                show();
                return root;
            }
            @Override public void visible(boolean on) { if (on) resume(); else pause(); }
        };
    }

    private int size() { return feed ? dramas.size() : dramas.isEmpty() ? 0 : dramas.get(0).total; }
    private DPDrama drama() { return dramas.get(feed ? clip : 0); }
    private int episode() { return feed ? 1 : clip + 1; }

    private Map<String, Object> map() {
        Map<String, Object> m = new HashMap<>();
        DPDrama d = drama();
        m.put("drama_id", d.id); m.put("title", d.title); m.put("index", episode()); m.put("total", d.total);
        return m;
    }

    /** Selects clip c: reports the change, then plays it or, if it is locked, asks the listener to unlock it. */
    private void select(int c) {
        if (c < 0 || c >= size()) return;
        handler.removeCallbacks(tick);
        clip = c; pos = 0; started = true;
        Map<String, Object> m = map();
        if (wl != null) wl.onDPPageChange(clip, m);
        if (dl != null) dl.onDPPageChange(episode(), m);
        int ep = episode();
        if (dl != null && !unlocked.contains(ep) && dl.isNeedBlock(drama(), ep, m)) {
            state = LOCKED; show();
            dl.showAdIfNeeded(drama(), () -> handler.post(() -> {
                unlocked.add(ep);
                if (clip == c && state == LOCKED) play();
            }), m);
        } else play();
    }

    private void play() {
        state = PLAYING; show();
        if (wl != null) wl.onDPVideoPlay(map());
        if (dl != null) dl.onDPVideoPlay(map());
        // No video is played: this one-second timer stands in for playback, advancing the position
        // until the episode's catalogue length is reached, then reporting completion and moving on
        // to the next clip.
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        if (state != PLAYING) return;
        pos += 1000;
        if (pos < drama().episodeSeconds * 1000L) { handler.postDelayed(tick, 1000); return; }
        state = IDLE; show();
        if (wl != null) wl.onDPVideoCompletion(map());
        if (dl != null) dl.onDPVideoCompletion(map());
        select(clip + 1);
    }

    private void pause() {
        if (state != PLAYING) return;
        handler.removeCallbacks(tick);
        state = PAUSED; show();
        if (dl != null) dl.onDPVideoPause(map());
    }

    private void resume() {
        if (!started) { select(clip); return; }
        if (state != PAUSED) return;
        state = PLAYING; show();
        if (wl != null) wl.onDPVideoContinue(map());
        if (dl != null) dl.onDPVideoContinue(map());
        handler.postDelayed(tick, 1000);
    }

    private void show() {
        if (text == null) return;
        if (size() == 0) { text.setText("No content"); return; }
        DPDrama d = drama();
        text.setText(d.title + "\nEpisode " + episode() + "/" + d.total
                + (state == LOCKED ? "\n(locked)" : state == PAUSED ? "\n(paused)" : ""));
    }

    @Override public Fragment getFragment() { return page; }
    @Override public void setCurrentPage(int p) { select(p); }
    @Override public int getCurrentDramaIndex() { return episode(); }
    @Override public void setCurrentDramaIndex(int index) { select(index - 1); }

    @Override public void seekTo(long ms) {
        if (size() == 0) return;
        pos = Math.max(0, Math.min(ms, drama().episodeSeconds * 1000L));
        if (dl != null) dl.onDPSeekTo(episode(), pos);
    }

    /**
     * With no server to ask, a refresh only restarts from the first clip of the same fixed list in
     * the feed, or replays the current episode, instead of loading new content.
     */
    @Override public void refresh() {
        select(feed ? 0 : clip);
        if (wl != null) wl.onDPRefreshFinish();
    }

    @Override public void backRefresh() { refresh(); }
    @Override public void scrollToTop() { select(0); }

    @Override public void destroy() {
        handler.removeCallbacks(tick);
        state = IDLE;
    }
}
