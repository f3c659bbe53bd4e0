/*
 * Plain data holder for a user's account, reward, ticket and viewing state, filled by fastjson.
 * Annotated fields bind to the JSON key named in @JSONField, and the others use fastjson's default
 * name matching.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserData {
    public boolean signedIn;
    public boolean hasNewUserTask;
    public boolean vipActive;
    public String sessionToken;
    public  boolean hasShared = false;
    public  boolean hasRated = false;
    public int level;
    public boolean canWithdraw;
    public boolean successOver;
    /**
     * Computed once when the class loads, by a StringDecoder call, and shared by all instances
     * rather than filled from JSON.
     */
    public static final String CONFIG_KEY= StringDecoder.decode(new byte[]{}, new byte[]{});
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    /**
     * Stays null when its key is absent from the parsed JSON, as do the other list and object
     * fields, so readers should check for null before iterating.
     */
    @JSONField(name ="currUnlockEpisodes")
    public List<Integer> currUnlockEpisodes;
    public String avatarUrl;
    public String nickname;
    @JSONField(name = "viewDramaDetails")
    public List<UserDataResponse.ViewDramaDetail> viewDramaDetails;
    public DramaItem userStatus;
    @JSONField(name ="everydayTasks")
    public List<UserDataResponse.LevelRange> everydayTasks;
    @JSONField(name ="userStatisticalData")
    public UserDataResponse.UserStatistics userStatisticalData;
    public DramaItem.Episode levelInfo;
    @JSONField(name = "adTimes")
    public int adTimes;
    @JSONField(name="userLevel")
    public int userLevel;
    @JSONField(name ="userExp")
    public long userExp;
}
