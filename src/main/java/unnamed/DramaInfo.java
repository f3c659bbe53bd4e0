/*
 * Holds one drama record that fastjson maps to and from JSON by the key named on each public
 * field, while the alias getters below expose the same fields under other names and stay out of
 * the serialized output. copy builds a fresh record from another one, carrying every field across
 * except current, which restarts at 1, and toString joins the fields into one line of text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

    public static final int INT_ZERO = 0;
    public static final int INT_ONE = 1;

    @JSONField(name = "id") public long id;
    @JSONField(name = "title") public String title;
    @JSONField(name = "coverImage") public String coverImage;
    /**
     * Starts at INT_ZERO, so status reads 0 until a value is assigned.
     */
    @JSONField(name = "status") public int status = INT_ZERO;
    @JSONField(name = "total") public int total;
    /**
     * Starts at INT_ONE, the same value copy resets it to.
     */
    @JSONField(name = "current") public int current = INT_ONE;
    @JSONField(name = "type") public String type;
    @JSONField(name = "desc") public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor") public String scriptAuthor;

    /**
     * Held as a plain Object; the JSON key differs in case from the field name, so the annotation
     * is what binds the two.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDpDrama;
    @JSONField(name = "updateTime") public long updateTime;
    @JSONField(name = "rewardRate") public double rewardRate;

    // the names the pages read these fields under
    @JSONField(serialize = false) public long getDramaId() { return id; }
    /**
     * serialize = false keeps these alias getters from adding extra keys when the object is
     * written to JSON.
     */
    @JSONField(serialize = false) public String getCover() { return coverImage; }
    @JSONField(serialize = false) public String getCoverUrl() { return coverImage; }
    @JSONField(serialize = false) public String getDesc() { return description; }
    @JSONField(serialize = false) public String getTip() { return type; }
    /**
     * getEpisodeCount and getTotalEpisodes both read total.
     */
    @JSONField(serialize = false) public int getEpisodeCount() { return total; }
    @JSONField(serialize = false) public int getEpisodeNo() { return current; }
    @JSONField(serialize = false) public int getTotalEpisodes() { return total; }
    /**
     * Reads status, not total or current.
     */
    @JSONField(serialize = false) public int getUpdatedEpisodes() { return status; }

    public DramaInfo() {
    }


    /**
     * info must not be null, or the first field read throws NullPointerException; reference fields
     * such as csjDpDrama end up pointing at the same objects as in info.
     */
    public static DramaInfo copy(DramaInfo info) {
        DramaInfo dramaInfo = new DramaInfo();
        dramaInfo.id = info.id;
        dramaInfo.title = info.title;
        dramaInfo.coverImage = info.coverImage;
        dramaInfo.status = info.status;
        dramaInfo.total = info.total;
        // current is not taken from info, so a copy of a record at episode 5 starts at episode 1.
        dramaInfo.current = INT_ONE;
        dramaInfo.type = info.type;
        dramaInfo.description = info.description;
        dramaInfo.scriptName = info.scriptName;
        dramaInfo.scriptAuthor = info.scriptAuthor;
        dramaInfo.csjDpDrama = info.csjDpDrama;
        dramaInfo.updateTime = info.updateTime;
        dramaInfo.rewardRate = info.rewardRate;
        return dramaInfo;
    }

    @Override
    public String toString() {
        // Built by string concatenation: each String field is followed by a single-quote character
        // and the text ends with a closing brace, while null fields print as null.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                id +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                title + '\'' +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                coverImage + '\'' +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                status +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                total +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                current +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                type + '\'' +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                description + '\'' +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                scriptName + '\'' +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                scriptAuthor + '\'' +
                '}';
    }
}
