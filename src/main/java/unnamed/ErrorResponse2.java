package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 表示错误响应，继承自 {@link BaseResponse}。
 * 包含错误类型、错误来源和错误信息的通用字段。
 */
public class ErrorResponse2 extends BaseResponse {
    /**
     * 错误类型。
     */
    @JSONField(name = "error_type")
    public String errorType;

    /**
     * 错误来源。
     */
    @JSONField(name = "error_src")
    public String errorSrc;

    /**
     * 错误信息。
     */
    @JSONField(name = "result_info")
    public String resultInfo;
}
