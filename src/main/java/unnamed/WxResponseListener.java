package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 微信响应监听
 */
public interface WxResponseListener {

    /**
     * 响应微信
     */
    void onResp(BaseResp resp);

    /**
     * 授权结果回调
     */
    void onAuthResult(ProfileSettings profileSettings);

    /**
     * user info return
     */
    void onUserInfo(UserInfo userInfo);
}
