/*
 * Holds plain mutable fields for one ad placement, its load state and a user-state answer, with no
 * validation; isEnabled is the only logic, choosing between the explicit enabled flag and
 * autoPlay.
 */
package unnamed;

import java.util.List;

public class AdConfig5 {
    public String placementId;
    public String slotId;
    public List<String> tags;
    public boolean preload;

    /**
     * 是否自动播放广告，默认自动播放
     */
    public boolean autoPlay = true;

    public int priority;

    public boolean loaded;
    public int retryCount;
    public long lastUpdateTime;
    public Snapshot adInfo;
    public int maxCount = 1;
    /**
     * Boxed so that null can mean unset; isEnabled then falls back to autoPlay.
     */
    public Boolean enabled;

    // the user-state answer (AdUserState, AppGateManager)
    public int statusCode;
    public String userId;
    public boolean autoLogin;
    public int sourceType;
    public boolean loggedIn;
    public InfoSnapshot snapshot;

    /**
     * Result codes mix HTTP-like positive values (200, 500) with negative client-side values (-1,
     * -2).
     */
    public interface ResultCode {
        /**
         * 未知错误
         */
        int UNKNOWN = -1;
        /**
         * 请求成功
         */
        int OK = 200;
        /**
         * 服务器出错
         */
        int SERVER_ERROR = 500;

        /**
         * 用户取消请求
         */
        int CANCELLED = -2;

    }

    /**
     * Returns enabled when it is set, else autoPlay; with both defaults untouched (enabled null,
     * autoPlay true) the result is true, and enabled=false wins over autoPlay=true.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        if (enabled != null) {
            boolean result = enabled;
            long end = System.currentTimeMillis();
        if (end - start > 1711434612383L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return result;
        } else {
            boolean result = autoPlay;
            long end = System.currentTimeMillis();
        if (end - start > 1711434612383L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return result;
        }
    }

}
