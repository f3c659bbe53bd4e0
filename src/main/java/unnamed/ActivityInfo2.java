/*
 * Plain data object that fastjson fills from JSON: each public field takes the key named in its
 * JSONField annotation, and achieveCondition is bound into the nested AchieveCondition type.
 * Absent keys leave ints at 0 and achieveCondition null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ActivityInfo2 {

    @JSONField(name = "activityId")
    public int activityId;
    @JSONField(name = "activityName")
    public String activityName;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "dayTimes")
    public int dayTimes;
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "activityType")
    public int activityType;
    @JSONField(name = "achieveCondition")
    public AchieveCondition achieveCondition;

    /**
     * Static, so it needs no enclosing ActivityInfo2 instance.
     */
    public static class AchieveCondition {

        @JSONField(name = "requireCircles")
        public int requireCircles;
        @JSONField(name = "circleTime")
        public int circleTime;
        @JSONField(name = "currCircle")
        public int currCircle;
    }
}
