/*
 * Holds reward-video and splash statistics as a plain fastjson-mapped object; the JSONField names
 * fix the JSON keys, so renaming a Java field keeps its wire name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardStats {
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;
    @JSONField(name = "dataTime")
    public long dataTime;
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    
    @Override
    public String toString() {
        // Joins StringDecoder labels with each field value. The string fields are each followed by
        // a single quote, and the text ends with a closing brace.
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + this.dataTime + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.realtimeAllArpu + '\'' + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.rewardVideoFinishCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.todayRewardVideoFinishCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.splashShowCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.firstRewardVideoEcpm + '\'' + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.lastRewardVideoEcpms + '\'' + '}';
    }
}
