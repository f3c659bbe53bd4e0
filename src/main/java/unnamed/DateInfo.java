package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DateInfo {

    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "firstDay")
    public Integer firstDay;

    @JSONField(name = "lastLetter")
    public String lastLetter;
}
