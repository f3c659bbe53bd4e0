package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Answer of a request for the user info. */
public interface UserInfoCallback {
    void onSuccess(UserInfo info);

    void onFail(String msg);
}
