/*
 * Response model for ad errors, mapping snake_case JSON keys onto BaseResponse fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdErrorResponse extends BaseResponse {
    //广告返回的结果信息
    @JSONField(name = "result_info")
    public String resultInfo;
    //错误类型
    @JSONField(name = "error_type")
    public String errorType;
    //广告id
    @JSONField(name = "adpos_id")
    public String adposId;
}
