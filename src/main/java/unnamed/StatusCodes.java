package unnamed;

/**
 * 状态码
 */
public class StatusCodes {


    /**
     * 未知错误
     */
    public static final int CODE_UNKNOWN_ERROR = -999;

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 1;
}
