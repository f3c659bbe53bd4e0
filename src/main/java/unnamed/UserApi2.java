package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserApi2 extends AppLifecycle {
    boolean isLoggedIn();

    boolean isVip();

    long getUserId();

    UserInfo getUserInfo();

    void setUserId(long userId);

    void setToken(String token);

    void attachLoginResult(UserInfoListener listener);

    void fetchUserInfo(ApiCallbacks.SuccessListener<UserInfo> onSuccess,
                        ApiCallbacks.ErrorListener onError);

    void updateUserInfo(ProfileSettings settings,
                         ApiCallbacks.SuccessListener<UserInfo> onSuccess,
                         ApiCallbacks.ErrorListener onError);

    long getTokenExpiry();

    void logout();

    void requestJson(String path, ApiCallbacks.SuccessListener<JSONObject> onSuccess,
                      ApiCallbacks.ErrorListener onError);

    void postJson(String path, ApiCallbacks.SuccessListener<JSONObject> onSuccess,
                                    ApiCallbacks.ErrorListener onError);

    void updateProfile(String module,String key,String oldValue,String newValue);
}
