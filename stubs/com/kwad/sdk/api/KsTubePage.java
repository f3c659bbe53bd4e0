// Stand-in for the Kuaishou content SDK: a tube (drama) page: pages of tubes, tubes by id, and the episode player of a tube.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class KsTubePage {
    /** Asked before a locked episode plays; the reward callback opens it (or not). */
    public interface PageInteractListener {
        interface RewardCallback { void onRewardArrived(); void onRewardFail(int code); }
        boolean isEpisodeLocked(KsContentPage.ContentItem item);
        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);
    }

    private static final Map<KSTubeParam, KsTubePage> PAGES = new WeakHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    final KSTubeParam param;
    final Map<Long, Set<Integer>> unlocked = new HashMap<>();
    PageInteractListener interact;

    private KsTubePage(KSTubeParam param) { this.param = param; }

    /** For KsLoadManager.loadTubePage: one page per parameter object, so its listener and unlocked episodes are shared. */
    public static synchronized KsTubePage load(KSTubeParam param) {
        KSTubeParam p = param == null ? KSTubeParam.obtain() : param;
        KsTubePage page = PAGES.get(p);
        if (page == null) PAGES.put(p, page = new KsTubePage(p));
        return page;
    }

    public void setPageInteractListener(PageInteractListener listener) { interact = listener; }

    public void requestTube(int page, int pageSize, KSTubeLoadListener listener) { answer(KsTubeCatalogue.page(page, pageSize), listener); }

    public void requestTube(List<Long> ids, KSTubeLoadListener listener) {
        List<Object[]> rows = new ArrayList<>();
        if (ids != null) for (Long id : ids) {
            Object[] r = id == null ? null : KsTubeCatalogue.row(id);
            if (r != null) rows.add(r);
        }
        answer(rows, listener);
    }

    private void answer(List<Object[]> rows, KSTubeLoadListener listener) {
        List<KSTubeChannelData> list = new ArrayList<>();
        for (Object[] r : rows) list.add(channel(KsTubeCatalogue.fill(new KSTubeChannelData(), r)));
        main.post(() -> listener.onSuccess(new KSTubeResult(list)));
    }

    /** The episode player of one tube; null plays the first episode of every tube as a feed. */
    public KsContentPage loadTubeContentPage(KSTubeChannelData tube) {
        List<KSTubeChannelData> tubes = new ArrayList<>();
        if (tube != null) {
            Object[] r = KsTubeCatalogue.row(tube.tubeId);
            if (r != null) tubes.add(channel(KsTubeCatalogue.fill(new KSTubeChannelData(), r)));
        } else for (Object[] r : KsTubeCatalogue.rows()) tubes.add(channel(KsTubeCatalogue.fill(new KSTubeChannelData(), r)));
        return new KsContentPage(this, tubes, tube == null);
    }

    private KsContentPage catalogue;

    /** The page of the whole catalogue: the feed of every tube's first episode. */
    public Fragment getFragment() {
        if (catalogue == null) catalogue = loadTubeContentPage(null);
        return catalogue.getFragment();
    }

    /** Free and per-reward counts come from the parameters when set there, else from the catalogue. */
    private KSTubeChannelData channel(KSTubeChannelData d) {
        if (param.getFreeEpisodeCount() > 0) d.freeEpisodeCount = param.getFreeEpisodeCount();
        if (param.getUnlockEpisodeCount() > 0) d.unlockEpisodeCount = param.getUnlockEpisodeCount();
        return d;
    }

    boolean isUnlocked(long tubeId, int episode) {
        Set<Integer> s = unlocked.get(tubeId);
        return s != null && s.contains(episode);
    }

    void unlock(KSTubeChannelData tube, int episode) {
        Set<Integer> s = unlocked.get(tube.tubeId);
        if (s == null) unlocked.put(tube.tubeId, s = new HashSet<>());
        for (int i = 0; i < Math.max(tube.unlockEpisodeCount, 1); i++) s.add(episode + i);
    }
}
