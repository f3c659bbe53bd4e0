package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Sign-in as the app asks for it: signs in by WeChat and tells the caller's LoginCallback. */
public interface LoginService {
    void loginWithCallback(String source, Context context, LoginCallback loginCallback);
}
