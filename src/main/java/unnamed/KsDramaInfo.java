/*
 * Holds a drama from the KS content SDK. The nested episode class keeps several pairs of fields in
 * step through its setters, so every field name a caller reads gives the same value. Setting the
 * id also fills contentId and a text dramaId, setting the tube name fills title, and setting the
 * total episode count fills episodeCount. The tube accessors are aliases of the id accessors.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

/** A drama of the KS content SDK as the app keeps it: the SDK's content item and its episode info. */
public class KsDramaInfo {
    public String id;
    public int position;
    public long videoDuration;
    public KsContentPage.ContentItem contentItem;
    public KsEpisodeInfo episodeInfo;

    /** The drama (tube) and the episode being played. */
    public static class KsEpisodeInfo {
        /**
         * The field is private so that it changes only through setId, which updates the copies
         * with it; writes made straight to the public copies are not carried back.
         */
        private long id;
        public String dramaId;
        public long contentId;
        public String dramaName;
        public String title;
        public String description;
        public String coverUrl;
        public String episodeName;
        public String authorId;
        public String authorName;
        public int index;
        public int totalEpisodes;
        public int episodeCount;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
        public long playCount;
        public int heatType;
        public long heatNum;
        public boolean isFinished;
        public boolean isLocked;

        public long getId() { return id; }

        public void setId(long id) {
            this.id = id;
            this.contentId = id;
            // For example, setId(42) gives contentId 42 and dramaId "42".
            this.dramaId = String.valueOf(id);
        }

        public long getTubeId() { return id; }
        public void setTubeId(long tubeId) { setId(tubeId); }

        public String getTubeName() { return dramaName; }

        public void setTubeName(String tubeName) {
            this.dramaName = tubeName;
            this.title = tubeName;
        }

        public int getEpisodeNumber() { return index; }
        /**
         * Only index is set here; no other field copies the episode number.
         */
        public void setEpisodeNumber(int episodeNumber) { this.index = episodeNumber; }

        public int getTotalEpisodeCount() { return totalEpisodes; }

        public void setTotalEpisodeCount(int totalEpisodeCount) {
            this.totalEpisodes = totalEpisodeCount;
            this.episodeCount = totalEpisodeCount;
        }

        public String getCoverImage() { return coverUrl; }
        public void setCoverImage(String coverImage) { this.coverUrl = coverImage; }
    }

    /** Episode info filled from the SDK's tube data. */
    public static class KSEpisodeInfo extends KsEpisodeInfo {
    }
}
