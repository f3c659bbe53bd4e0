/*
 * Data holder for one activity record, which fastjson fills from JSON keys of the same names, with
 * a nested AchieveCondition for the cycle-based completion rule. Keys missing from the JSON leave
 * the int and double fields at zero and the reference fields at null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfo3 {

  /**
   * activityId : 活动id
   */
  @JSONField(name = "activityId")
  public int activityId;
  /**
   * activityName : 活动名称
   */
  @JSONField(name = "activityName")
  public String activityName;
  /**
   * activityType : 活动类型
   */
  @JSONField(name = "activityType")
  public int activityType;
  /**
   * awardType : 奖励类型
   */
  @JSONField(name = "awardType")
  public int awardType;
  /**
   * awardNumber : 奖励金额
   */
  @JSONField(name = "awardNumber")
  public double awardNumber;
  /**
   * achieveCondition : 完成条件
   */
  @JSONField(name = "achieveCondition")
  public AchieveCondition achieveCondition;
  /**
   * status : 活动状态
   */
  @JSONField(name = "status")
  public int status;
  /**
   * addTimes : 累积次数
   */
  @JSONField(name = "addTimes")
  public int addTimes;
  /**
   * dayTimes : 每日次数
   */
  @JSONField(name = "dayTimes")
  public int dayTimes;

  @JSONField(name = "doubleStatus")
  public int doubleStatus;

  /**
   * The int counters default to zero when their keys are absent. circleAward starts as an empty
   * ArrayList, so it is never null after parsing a record without that key, and nothing here ties
   * its length to requireCircles.
   */
  public static class AchieveCondition {
    /**
     * circleTime : 周期单位
     */
    @JSONField(name = "circleTime")
    public int circleTime;
    /**
     * requireCircles : 需要完成周期
     */
    @JSONField(name = "requireCircles")
    public int requireCircles;
    /**
     * currCircle : 当前周期
     */
    @JSONField(name = "currCircle")
    public int currCircle;
    /**
     * circleAward : 周期奖励
     */
    @JSONField(name = "circleAward")
    public List<Double> circleAward = new ArrayList<>();
  }
}
