/*
 * Maps JSON keys onto the public fields of one tube record through fastjson: ids, names, episode
 * counts, play count, cover URL and a finished flag. copy makes a field-by-field duplicate and
 * toString writes all fields out as text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    /**
     * Each JSONField name equals its field name, so renaming a Java field keeps the JSON key
     * unchanged.
     */
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Typed as Object, so fastjson fills it with whatever structure the JSON holds, such as a
     * JSONObject for a nested object.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object kSTubeDetailParam;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "isFinished")
    public boolean isFinished;

    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * Shallow copy of every field except kSTubeDetailParam, which is left null in the result.
     * Strings are shared references, and bean must not be null.
     */
    public static TubeInfo copy(TubeInfo bean) {
        TubeInfo item = new TubeInfo();
        item.authorId = bean.authorId;
        item.authorName = bean.authorName;
        item.tubeId = bean.tubeId;
        item.tubeName = bean.tubeName;
        item.totalEpisodeCount = bean.totalEpisodeCount;
        item.playCount = bean.playCount;
        item.coverUrl = bean.coverUrl;
        item.isFinished = bean.isFinished;
        item.freeEpisodeCount = bean.freeEpisodeCount;
        item.unlockEpisodeCount = bean.unlockEpisodeCount;
        return item;
    }

    @Override
    public String toString() {
        // Concatenates a decoded label before each field, puts an apostrophe after each string
        // field and ends with a closing brace. Null fields come out as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + kSTubeDetailParam +
                "}";
    }
}
