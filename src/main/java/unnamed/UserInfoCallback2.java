/*
 * Receives the result of a user-info request: either a UserInfo or an error message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface UserInfoCallback2 {
    void onSuccess(UserInfo userInfo);

    void onFailure(String errorMessage);
}
