/*
 * Holds one drama entry as parsed by fastjson: data from either of two sources (gzdpDrama or
 * gzKSDrama), plus viewing state and the episode list. Each getter reads gzdpDrama first, then
 * gzKSDrama, and otherwise returns a default (0, -1 or the empty string). Episode numbers are
 * 1-based positions in the episodes list. copy builds a new episode list and then recomputes the
 * finished-episode totals from it. Fields marked serialize = false are never written back to JSON.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.drama.datacenter.DataCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 由{@code @JSONField(serialize = false)}字段标注的是本地自添加字段
 */
public class DramaItem {

    /**
     * Passed through unchanged by copy.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder;

    /**
     * Folds an int into 0..9999 by taking its absolute value modulo 10000; for example -123456
     * gives 3456. Math.abs(Integer.MIN_VALUE) stays negative, so that one input yields -3648.
     */
    public static long hashId(int input) {
        int nonZero = Math.abs(input);
        return nonZero % 10000;
    }

    /**
     * 来源标识
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = DataCenter.DRAMA_SOURCE_TYPE_1;
    /**
     * A zero value here makes copy derive one from the hash of the copied drama's title.
     */
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "heatType")
    public int heatType;


    @JSONField(name = "lastViewNo")
    public int lastViewNo;

    @JSONField(name = "lastViewTime")
    public String lastViewTime;


    @JSONField(name = "indexUnlock")
    public int indexUnlock;

    /**
     * copy assigns this list by reference, so the copy and its source share it.
     */
    @JSONField(name = "unLockEpisodes")
    public List<String> unLockEpisodes;

    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;

    /**
     * Not copied as is: copy recomputes it with countFinishedEpisodes.
     */
    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    /**
     * Recomputed by copy as maxFinishedEpisode, the highest finished index.
     */
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;

    @JSONField(name = "gzdpDrama")
    public DramaInfo gzdpDrama;

    @JSONField(name = "gzKSDrama")
    public KsDramaInfo gzKSDrama;

    @JSONField(name = "episode")
    public List<Episode> episodes;

    @JSONField(serialize = false)
    public String localTag;

    @JSONField(serialize = false)
    public String localNote;

    /**
     * Orders episodes by episodeIndex alone.
     */
    public static class Episode implements Comparable<Episode> {

        @JSONField(name = "episode")
        public String episodeTitle;

        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;

        @JSONField(name = "isLock")
        public boolean locked;

        @JSONField(name = "isFinished")
        public boolean finished;

        /** Play length of the episode in ms, where the source gives one. */
        public Long duration;

        /**
         * Fresh Episode carrying the index, title, lock flag and finish flag of src.
         */
        public static Episode copy(Episode src) {
            Episode copy = new Episode();
            copy.episodeIndex = src.episodeIndex;
            copy.episodeTitle = src.episodeTitle;
            copy.locked = src.locked;
            copy.finished = src.finished;
            return copy;
        }

        @Override
        public String toString() {
            return TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + episodeIndex
                    + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + locked + '}';
        }

        /**
         * The title is built around the given index, and the finished flag keeps its default of
         * false.
         */
        public static Episode create(int index, boolean isLock) {
            Episode episode = new Episode();
            episode.episodeIndex = index;
            episode.episodeTitle = TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + index
                    + TuringInjection.decodeLinear(new byte[]{}, new byte[]{});
            episode.locked = isLock;
            return episode;
        }

        @Override
        public int compareTo(Episode o) {
            // Unboxes both indices, so a null episodeIndex on either side throws
            // NullPointerException.
            return episodeIndex.compareTo(o.episodeIndex);
        }
    }

    public static DramaItem copy(DramaItem src) {
        DramaItem copy = new DramaItem();
        copy.gzdpDrama = DramaInfo.copy(src.gzdpDrama);
        // The zero case dereferences the copied gzdpDrama and its title, so both must be present
        // when src.heatNum is 0.
        if (src.heatNum == 0) {
            copy.heatNum = hashId(copy.gzdpDrama.title.hashCode());
        } else {
            copy.heatNum = src.heatNum;
        }
        copy.heatType = src.heatType;
        copy.lastViewNo = src.lastViewNo;
        copy.lastViewTime = src.lastViewTime;
        // Both episode-string lists are shared with src, not duplicated.
        copy.unLockEpisodes = src.unLockEpisodes;
        copy.finishEpisodes = src.finishEpisodes;
        copy.indexUnlock = src.indexUnlock;
        copy.gzType = src.gzType;
        copy.receiveFinishAwardNo = src.receiveFinishAwardNo;
        // Each episode is copied one by one, so changing a copy's lock or finish flag leaves src
        // untouched; a null list stays null.
        if (src.episodes != null) {
            List<Episode> episodes = new ArrayList<>();
            for (Episode episode : src.episodes) {
                episodes.add(Episode.copy(episode));
            }
            copy.episodes = episodes;
        }
        // Must run after copy.episodes is set, since both methods read the copy's own list; with
        // no episodes both totals are 0.
        copy.finishedNum = copy.countFinishedEpisodes();
        copy.finishedMaxNum = copy.maxFinishedEpisode();
        copy.viewOrder = src.viewOrder;
        copy.gzKSDrama = src.gzKSDrama;
        copy.dramaSourceType = src.dramaSourceType;
        return copy;
    }

    /**
     * Highest episodeIndex among locked episodes, or 0 when none are locked or the list is null;
     * with indices 3 and 7 locked it returns 7.
     */
    public int maxLockedEpisode() {
        int maxLockedEpisode = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.locked) {
                    if (episode.episodeIndex > maxLockedEpisode) {
                        maxLockedEpisode = episode.episodeIndex;
                    }
                }
            }
        }
        return maxLockedEpisode;
    }

    /**
     * Same scan as maxLockedEpisode but over finished episodes; copy stores the result in
     * finishedMaxNum.
     */
    public int maxFinishedEpisode() {
        int maxFinishedEpisode = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    if (episode.episodeIndex > maxFinishedEpisode) {
                        maxFinishedEpisode = episode.episodeIndex;
                    }
                }
            }
        }
        return maxFinishedEpisode;
    }

    /**
     * Counts finished episodes; a null list counts as 0.
     */
    public int countFinishedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts episodes whose locked flag is false.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * @return 剧热度类型，取自当前来源的剧信息
     */
    public int getHeatType() {
        // When both sources are set, gzdpDrama wins and its current field is returned; the
        // gzKSDrama branch needs a non-null episodeInfo.
        if (gzdpDrama != null) {
            return gzdpDrama.current;
        } else if (gzKSDrama != null) {
            return gzKSDrama.episodeInfo.heatType;
        }
        return 0;
    }

    public long getHeatNum() {
        if (gzdpDrama != null) {
            return gzdpDrama.id;
        } else if (gzKSDrama != null) {
            return gzKSDrama.episodeInfo.heatNum;
        }
        // -1 marks an entry with neither source set.
        return -1;
    }

    /**
     * @return 剧名，取不到时返回空串
     */
    public String getDramaName() {
        // Falls through to the next source when gzdpDrama's description is null, not just when
        // gzdpDrama is absent.
        if (gzdpDrama != null && gzdpDrama.description != null) {
            return gzdpDrama.description;
        } else if (gzKSDrama != null && gzKSDrama.episodeInfo != null && gzKSDrama.episodeInfo.dramaName != null) {
            return gzKSDrama.episodeInfo.dramaName;
        }
        return "";
    }

    /**
     * With gzdpDrama, the count is the size of the local episode list; with gzKSDrama, it is the
     * declared totalEpisodes.
     */
    public int getEpisodeCount() {
        if (gzdpDrama != null) {
            if (episodes == null) {
                return 0;
            } else {
                return episodes.size();
            }
        } else if (gzKSDrama != null) {
            return gzKSDrama.episodeInfo.totalEpisodes;
        }
        return 0;
    }

    public String getDramaId() {
        if (gzdpDrama != null) {
            return gzdpDrama.title;
        } else if (gzKSDrama != null) {
            return gzKSDrama.episodeInfo.dramaId;
        }
        return "";
    }

    /**
     * episode is 1-based and is not range-checked, so it must lie in 1..episodes.size(); a null
     * list answers false.
     */
    public boolean isEpisodeLocked(int episode) {
        return episodes != null && episodes.get(episode - 1).locked;
    }

    public Episode getEpisode(int episodeNo) {
        // Episode n lives at list index n-1: with 5 episodes, 1..5 succeed, while 0 and 6 return
        // null.
        if (episodes == null || episodeNo - 1 < 0 || episodes.size() <= episodeNo - 1) {
            return null;
        }
        return episodes.get(episodeNo - 1);
    }

    public String getTitle() {
        // Returns gzdpDrama's coverImage as the title.
        if (gzdpDrama != null && gzdpDrama.coverImage != null) {
            return gzdpDrama.coverImage;
        } else if (gzKSDrama != null && gzKSDrama.episodeInfo != null && gzKSDrama.episodeInfo.title != null) {
            return gzKSDrama.episodeInfo.title;
        }
        return "";
    }

    @Override
    public String toString() {
        return TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + gzdpDrama
                + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + heatNum
                + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + lastViewNo
                + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + lastViewTime + "'"
                + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + unLockEpisodes
                + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + indexUnlock
                + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + episodes + '}';
    }

    @JSONField(name = "gzType")
    public int gzType;
    /**
     * Starts at -1 and is copied unchanged by copy.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;
    /**
     * Local only: never written when serializing.
     */
    @JSONField(serialize = false)
    public Integer localIndex;

    /** Where the page that reports this drama comes from (a tip page sets 2). */
    public int realBusinessFrom;
}
