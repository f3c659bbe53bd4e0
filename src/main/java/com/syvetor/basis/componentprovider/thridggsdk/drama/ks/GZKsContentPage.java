package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.KsDramaInfo;

/**
 * The Kuaishou drama pages as the app sees them: the page (its fragment) and the listeners of its episodes.
 */
public interface GZKsContentPage {

    /** A Kuaishou page to put on screen. */
    interface ContentPage {
        Fragment getFragment();
    }

    interface PageListener {
        void onPageEnter(KsDramaInfo ksDrama);

        void onPageResume(KsDramaInfo ksDrama);

        void onPagePause(KsDramaInfo ksDrama);

        void onPageLeave(KsDramaInfo ksDrama);
    }

    interface VideoListener {
        void onVideoPlayStart(KsDramaInfo ksDrama);

        void onVideoPlayPaused(KsDramaInfo ksDrama);

        void onVideoPlayResume(KsDramaInfo ksDrama);

        void onVideoPlayCompleted(KsDramaInfo ksDrama);

        void onVideoPlayError(KsDramaInfo ksDrama, int what, int extra);
    }

    /** Asked before a locked episode plays; the reward callback opens it (or not). */
    interface InteractListener {

        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }

        boolean isEpisodeLocked(KsDramaInfo ksDrama);

        void showAdIfNeeded(Activity activity, KsDramaInfo ksDrama, RewardCallback callback);
    }
}
