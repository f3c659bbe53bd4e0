// Stand-in for the Kuaishou content SDK: plain episode player (a text view) of a tube page, walking through episodes.
package com.kwad.sdk.api;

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
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;
import java.util.List;

public class KsContentPage {
    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);
        void onPageResume(ContentItem item);
        void onPagePause(ContentItem item);
        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);
        void onVideoPlayPaused(ContentItem item);
        void onVideoPlayResume(ContentItem item);
        void onVideoPlayCompleted(ContentItem item);
        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** The page's fragment; showing it starts playback, hiding it pauses. */
    public static class Page extends Fragment {
        KsContentPage owner;
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            return owner == null ? new FrameLayout(inflater.getContext()) : owner.view(inflater.getContext());
        }
        @Override public void onResume() { super.onResume(); if (owner != null) owner.visible(true); }
        @Override public void onPause() { super.onPause(); if (owner != null) owner.visible(false); }
    }

    private static KsContentPage current;
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2, LOCKED = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Page page = new Page();
    private final KsTubePage tubePage;
    private final List<KSTubeChannelData> tubes;
    private final boolean feed; // feed: first episode of each tube; else the episodes of tubes[0]
    private PageListener pageListener;
    private VideoListener videoListener;
    private ContentItem item;
    private int clip, state = IDLE;
    private long pos;
    private TextView text;

    KsContentPage(KsTubePage tubePage, List<KSTubeChannelData> tubes, boolean feed) {
        this.tubePage = tubePage; this.tubes = tubes; this.feed = feed;
        page.owner = this;
    }

    /** For KsAdSDK.pauseCurrentPlayer / resumeCurrentPlayer: the page shown last. */
    public static void pauseCurrent() { if (current != null) current.pause(); }
    public static void resumeCurrent() { if (current != null) current.resume(); }

    public Fragment getFragment() { return page; }
    public void setPageListener(PageListener l) { pageListener = l; }
    public void setVideoListener(VideoListener l) { videoListener = l; }

    private int size() { return feed ? tubes.size() : tubes.isEmpty() ? 0 : tubes.get(0).totalEpisodeCount; }

    private ContentItem item(int c) {
        KSTubeChannelData t = tubes.get(feed ? c : 0);
        KSTubeData d = new KSTubeData();
        d.tubeId = t.tubeId; d.tubeName = t.tubeName; d.authorId = t.authorId; d.authorName = t.authorName;
        d.coverUrl = t.coverUrl; d.totalEpisodeCount = t.totalEpisodeCount; d.freeEpisodeCount = t.freeEpisodeCount;
        d.unlockEpisodeCount = t.unlockEpisodeCount; d.playCount = t.playCount; d.isFinished = t.isFinished;
        d.episodeNumber = feed ? 1 : c + 1;
        d.isLocked = d.episodeNumber > t.freeEpisodeCount && !tubePage.isUnlocked(t.tubeId, d.episodeNumber);
        ContentItem i = new ContentItem();
        i.id = t.tubeId + "_" + d.episodeNumber; i.position = c; i.tubeData = d;
        i.videoDuration = KsTubeCatalogue.seconds(t.tubeId) * 1000L;
        return i;
    }

    private View view(Context ctx) {
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        text = new TextView(ctx);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> { if (state == PLAYING) pause(); else resume(); });
        root.addView(text, new FrameLayout.LayoutParams(-1, -1));
        show();
        return root;
    }

    private void visible(boolean on) {
        if (on) {
            current = this;
            if (item == null) { select(clip); return; }
            if (pageListener != null) pageListener.onPageResume(item);
            resume();
        } else if (item != null) {
            if (pageListener != null) pageListener.onPagePause(item);
            pause();
        }
    }

    /** Enters clip c; a locked episode (past the free ones, not unlocked, and the listener agrees) waits for a reward. */
    private void select(int c) {
        if (c < 0 || c >= size()) return;
        handler.removeCallbacks(tick);
        if (item != null && pageListener != null) pageListener.onPageLeave(item);
        ContentItem it = item = item(c);
        clip = c; pos = 0;
        if (pageListener != null) pageListener.onPageEnter(it);
        KsTubePage.PageInteractListener ia = tubePage.interact;
        if (it.tubeData.isLocked && (ia == null || ia.isEpisodeLocked(it))) {
            state = LOCKED; show();
            if (ia != null) ia.showAdIfNeeded(page.getActivity(), it, new KsTubePage.PageInteractListener.RewardCallback() {
                @Override public void onRewardArrived() {
                    handler.post(() -> {
                        tubePage.unlock(tubes.get(feed ? c : 0), it.tubeData.episodeNumber);
                        it.tubeData.isLocked = false;
                        if (item == it && state == LOCKED) play();
                    });
                }
                @Override public void onRewardFail(int code) {}
            });
        } else play();
    }

    /**
     * The one-second tick only counts up to the catalogue length, and no media loads. This stub
     * therefore never calls onVideoPlayError, which the SDK's player reports when playback fails.
     */
    private void play() {
        state = PLAYING; show();
        if (videoListener != null) videoListener.onVideoPlayStart(item);
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        if (state != PLAYING) return;
        pos += 1000;
        if (pos < item.videoDuration) { handler.postDelayed(tick, 1000); return; }
        state = IDLE; show();
        if (videoListener != null) videoListener.onVideoPlayCompleted(item);
        select(clip + 1);
    }

    private void pause() {
        if (state != PLAYING) return;
        handler.removeCallbacks(tick);
        state = PAUSED; show();
        if (videoListener != null) videoListener.onVideoPlayPaused(item);
    }

    private void resume() {
        if (state != PAUSED) return;
        state = PLAYING; show();
        if (videoListener != null) videoListener.onVideoPlayResume(item);
        handler.postDelayed(tick, 1000);
    }

    private void show() {
        if (text == null) return;
        if (item == null) { text.setText(size() == 0 ? "No content" : ""); return; }
        KSTubeData d = item.tubeData;
        text.setText(d.tubeName + "\nEpisode " + d.episodeNumber + "/" + d.totalEpisodeCount
                + (state == LOCKED ? "\n(locked)" : state == PAUSED ? "\n(paused)" : ""));
    }
}
