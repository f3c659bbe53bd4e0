/*
 * Ad playback record that fastjson serializes under the names in each JSONField: start and end
 * play times plus an eCPM string. toString joins fixed labels with the three values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoAdStats {
    // 广告开始播放时间
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;

    // 广告结束播放时间
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;

    // eCPM信息
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + startVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' +
                '}';
    }
}
