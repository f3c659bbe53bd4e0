/*
 * Holds two string lists that fastjson maps from the JSON keys guessYouLikeList and allSeeList.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RecommendData {
    @JSONField(name = "guessYouLikeList")
    public List<String> guessYouLikeList;
    @JSONField(name = "allSeeList")
    public List<String> allSeeList;
}
