/*
 * Contract for the user account layer, extending AppLifecycle: login and VIP state, user id, token
 * and its expiry, and cached UserInfo. Network calls report back through Volley's
 * Response.Listener and Response.ErrorListener. fetchUserInfo and updateUserInfo deliver a
 * UserInfo, while requestJson and postJson return a raw JSONObject for a given path.
 */
package unnamed;

import com.android.volley.Response;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserApi2 extends AppLifecycle {
    boolean isLoggedIn();

    boolean isVip();

    long getUserId();

    UserInfo getUserInfo();

    void setUserId(long userId);

    void setToken(String token);

    void attachLoginResult(UserInfoCallback2 listener);

    void fetchUserInfo(Response.Listener<UserInfo> onSuccess,
                        Response.ErrorListener onError);

    void updateUserInfo(ProfileSettings settings,
                         Response.Listener<UserInfo> onSuccess,
                         Response.ErrorListener onError);

    long getTokenExpiry();

    void logout();

    void requestJson(String path, Response.Listener<JSONObject> onSuccess,
                      Response.ErrorListener onError);

    void postJson(String path, Response.Listener<JSONObject> onSuccess,
                                    Response.ErrorListener onError);

    void updateProfile(String module,String key,String oldValue,String newValue);
}
