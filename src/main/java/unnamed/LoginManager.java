/*
 * Singleton entry point for login actions behind the LoginApi, LoginService and PhoneLoginService
 * interfaces. Most methods resolve an Activity from the given Context and fall back to the top
 * activity, returning silently when neither exists. They then check a permission through
 * AppActionHelper before handing off to AlipayLogin or ShareAuthHelper. loginWithCallback wraps
 * startLogin and turns its cancel and error outcomes into LoginCallback.onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录管理器类，提供登录相关功能
 */
public class LoginManager implements LoginApi, LoginService, PhoneLoginService {
    // 私有构造函数，禁止外部实例化
    private LoginManager() {
    }

    // 饿汉式单例静态内部类

    public static class SingletonHolder {
        // 创建静态实例，并在类加载时初始化
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {
            // 私有构造函数，防止外部实例化
        }

        /**
         * INSTANCE is created when SingletonHolder is first initialised, which happens on the
         * first getInstance call; class initialisation guarantees it is created once.
         */
        public static LoginManager getInstance() {
            // 返回单例实例
            return INSTANCE;
        }
    }

    // 获取单例实例
    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void startWeixinLogin(Context context, AlipayAuthCallback loginCallback) {
        if (context == null) {
            return;
        }
        // A non-Activity context, such as an application context, yields null here, hence the
        // fallback to the top activity.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = TopActivityProvider.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // When the check fails, the callback gets a decoded tip through onError and no login
        // starts; loginCallback must be non-null on this path.
        if (!AppActionHelper.hasNotifyPermission()) {
            String tips = StringDecoder.decode(new byte[]{}, new byte[]{});
            loginCallback.onError(tips);
            return;
        }
        AlipayLogin.login(activity, loginCallback);
    }

    @Override
    public void cancelLogin(Context context, AlipayAuthCallback loginCallback) {

    }

    @Override
    public void openLoginPage(Context context, LoadListener listener) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = TopActivityProvider.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Unlike the other entry points, no permission check runs before this call.
        ShareAuthHelper.deleteAuth(activity, listener);
    }

    @Override
    public void loginWithCallback(String source, Context context, @Nullable LoginCallback loginCallback) {
        // A failed check returns without calling any method on loginCallback.
        if (!AppActionHelper.hasFloatPermissionFor(context)) {
            return;
        }

        // onLogin is reported before the login actually runs, so callers see it even if startLogin
        // later returns early for lack of an activity.
        if (loginCallback != null) loginCallback.onLogin(LoginCallback.LOGIN_STYLE.WEIXIN);
        startLogin(context, new WeixinLoginCallback() {
            @Override
            public void onComplete(LoadRequest data) {
                // Success only runs the base handling; loginCallback receives nothing more here.
                super.onComplete(data);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (loginCallback != null) loginCallback.onError();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if (loginCallback != null) loginCallback.onError();
            }
        });
    }

    @Override
    public void startLogin(Context context, LoadListener listener) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = TopActivityProvider.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // The check runs again on the resolved activity, which can differ from the context checked
        // in loginWithCallback.
        if (!AppActionHelper.hasFloatPermissionFor(activity)) {
            String tips = StringDecoder.decode(new byte[]{}, new byte[]{});
            listener.onError(tips);
            return;
        }
        ShareAuthHelper.fetchUserInfo(activity, listener);
    }
}
