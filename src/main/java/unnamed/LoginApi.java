package unnamed;

import android.content.Context;

/** WeChat sign-in: get the user's profile, or drop the app's authorisation. */
public interface LoginApi {
    void startLogin(Context context, LoadListener listener);

    void openLoginPage(Context context, LoadListener listener);
}
