/*
 * Adapts the UserApi2 calls onto one UserManager. setApplication stores the Application through
 * the holder base class and builds the UserManager from it. Every other method passes its
 * arguments unchanged to one delegate method and returns that method's result as is. The pairing
 * follows the code, not the names: getUserId reads getCtime, isLoggedIn reads isWeixinBound, isVip
 * reads isAliBound, logout calls refreshPending and setToken calls bindAliUserId. The delegate
 * field is the only state, so setApplication has to run before any other call.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class AppServiceProxy extends AbstractApplicationHolder implements UserApi2 {
    /**
     * Null until setApplication assigns it, and each forwarding method dereferences it, so calling
     * one of them earlier throws NullPointerException.
     */
    private UserManager delegate;

    /**
     * Hands both Volley listeners to requestUserInfo and returns nothing, so the UserInfo or the
     * error reaches the caller only through those listeners.
     */
    @Override
    public void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long _result_ = System.currentTimeMillis();
        delegate.requestUserInfo(listener, errorListener);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the callback through addListener on the delegate that exists at this moment, so it
     * must follow setApplication.
     */
    @Override
    public void attachLoginResult(UserInfoCallback2 loginResultListener2) {
        long _result_ = System.currentTimeMillis();
        delegate.addListener(loginResultListener2);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the delegate's getCtime value rather than a field of this class, so it reflects
     * whatever the UserManager holds at call time.
     */
    @Override
    public long getUserId() {
        long _result_ = System.currentTimeMillis();
        long result = delegate.getCtime();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes url and both listeners to requestByKey, and the JSON answer or the error arrives only
     * through those listeners.
     */
    @Override
    public void postJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long _result_ = System.currentTimeMillis();
        delegate.requestByKey(url, listener, errorListener);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logging out here is a single refreshPending call on the delegate, with no local state to
     * clear.
     */
    @Override
    public void logout() {
        long _result_ = System.currentTimeMillis();
        delegate.refreshPending();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login state is taken straight from isWeixinBound on the delegate.
     */
    @Override
    public boolean isLoggedIn() {
        long _result_ = System.currentTimeMillis();
        boolean result = delegate.isWeixinBound();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the settings and listeners to the delegate's login method, and the updated UserInfo
     * comes back only through listener.
     */
    @Override
    public void updateUserInfo(ProfileSettings profileSettings, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long _result_ = System.currentTimeMillis();
        delegate.login(profileSettings, listener, errorListener);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever getUserInfo on the delegate returns, without caching it here.
     */
    @Override
    public UserInfo getUserInfo() {
        long _result_ = System.currentTimeMillis();
        UserInfo userInfo = delegate.getUserInfo();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    /**
     * Sends url and both listeners to requestAuthorized, whereas postJson goes through
     * requestByKey instead.
     */
    @Override
    public void requestJson(String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long _result_ = System.currentTimeMillis();
        delegate.requestAuthorized(url, successListener, errorListener);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * VIP status is read from isAliBound on the delegate.
     */
    @Override
    public boolean isVip() {
        long _result_ = System.currentTimeMillis();
        boolean result = delegate.isAliBound();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the value unchanged to the delegate's setTimeStamp.
     */
    @Override
    public void setUserId(long userId) {
        long _result_ = System.currentTimeMillis();
        delegate.setTimeStamp(userId);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be the first call: the base holder receives the Application before a new UserManager is
     * built from it. Each later call replaces the delegate with another new instance.
     */
    @Override
    public void setApplication(Application app) {
        long _result_ = System.currentTimeMillis();
        super.setApplication(app);
        delegate = new UserManager(app);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the token string to the delegate's bindAliUserId.
     */
    @Override
    public void setToken(String token) {
        long _result_ = System.currentTimeMillis();
        delegate.bindAliUserId(token);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the delegate's getTimeStamp value.
     */
    @Override
    public long getTokenExpiry() {
        long _result_ = System.currentTimeMillis();
        long result = delegate.getTimeStamp();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the four profile strings, in the same order, to the delegate's bindWeixin.
     */
    @Override
    public void updateProfile(String nickname, String avatar, String cityName, String gender) {
        long _result_ = System.currentTimeMillis();
        delegate.bindWeixin(nickname, avatar, cityName, gender);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612417L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
