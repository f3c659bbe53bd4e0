/*
 * Process-wide singleton that fetches, keeps and persists a BindInfo config and a UserInfo in
 * MMKV. Remote calls go through UserApi. Each reply is handed to ThreadUtils2.execute, parsed with
 * fastjson, stored in a field and in storage, and then passed to callbacks. User-info requests are
 * merged: callbacks wait in pendingCallbacks while the requesting flag is set, and whichever
 * completion path runs first clears the flag and drains the queue. When the fields are null, the
 * cached getters fall back to storage keys derived from the device source.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 用户信息管理
 */
public class UserInfoManager {

    private BindInfo config;
    private UserInfo userInfo;
    /**
     * Callbacks waiting for the single in-flight user-info request. Each completion method
     * iterates the list and then clears it.
     */
    private List<UserInfoCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True from the moment dispatchUserInfo wins compareAndSet until a completion method resets
     * it. This keeps a second request from starting while one is pending.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    private final IPushService pushService;

    private UserInfoManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    private void handleError(VolleyError error) {
        ThreadUtils2.execute(() -> notifyFailure(error));
    }

    private void handleResponse(JSONObject result) {
        ThreadUtils2.execute(() -> handleUserInfoResponse(result));
    }

    /**
     * Marked volatile so the double-checked read in getInstance never sees a partly built
     * instance.
     */
    private volatile static UserInfoManager instance;

    /**
     * A static synchronized method locks UserInfoManager.class, the same monitor getInstance uses.
     * The next getInstance call then builds a fresh manager with empty fields and an empty queue.
     */
    public synchronized static void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    public static UserInfoManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Success goes to handleConfigResponse directly from the response callback, and error messages
     * are posted through ThreadUtils2.execute. A synchronous exception from fetchConfig calls
     * onFailure directly on the caller's thread. A null callback is tolerated on every path.
     */
    public void loadConfig(ConfigCallback callback) {
        try {
            UserApi.getInstance().fetchConfig(result -> {
                handleConfigResponse(callback, result);
            }, error -> {
                if (callback != null) {
                    ThreadUtils2.execute(() -> callback.onFailure(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }
    }

    /**
     * Stores the JSON under a fixed prefix plus the hash code of the device source, the same key
     * getCachedConfig reads. For example, a source of "ab" hashes to 97*31+98 = 3105, giving the
     * prefix plus "3105". A negative hash adds a minus sign.
     */
    private void saveConfig(BindInfo config) {
        this.config = config;
        MMKV mmkv = MmkvProvider.getFactory().openMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        String p1 = JSON.toJSON(this.config).toString();
        String source = DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled());
        mmkv.putString(StringDecoder.decode(new byte[]{},
            new byte[]{}) + source.hashCode(), p1);
    }

    private void refreshStatus() {
        SensorsTracker.ensureInitialized();
        ComponentManager.Companion.getInstance().getStatusService().refreshStatus();
    }

    private void handleConfigResponse(ConfigCallback callback, JSONObject result) {
        String data = result.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        BindInfo config = JSON.parseObject(data, BindInfo.class);
        // A null parse result goes to onFailure and leaves the stored config untouched.
        if (config == null) {
            if (callback != null) {
                ThreadUtils2.execute(() -> callback.onFailure(StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                );
            }
        } else {
            saveConfig(config);
            if (callback != null) {
                ThreadUtils2.execute(() -> callback.onSuccess(config));
            }
        }
    }

    /**
     * userInfo must be non-null, since its userId is read first. The key is a fixed prefix plus
     * the MD5 of uid, or of the device source when uid is null or empty.
     */
    private void saveUserInfo(String uid, UserInfo userInfo) {
        this.userInfo = userInfo;
        SensorsTracker.setProfileProperty(this.userInfo.userId);
        MMKV mmkv = MmkvProvider.getFactory().openMmkv(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        String p1 = JSON.toJSON(this.userInfo).toString();
        String a = TextUtils.isEmpty(uid) ? DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) : uid;
        mmkv.putString(StringDecoder.decode(new byte[]{},
            new byte[]{}) + Md5Util.md5(a), p1);
    }

    public void getUserInfo(UserInfoCallback callback) {
        ThreadUtils2.executeWithFlag(() -> dispatchUserInfo(callback), false);
    }

    /**
     * A user already held in memory answers the callback at once, without queueing. Otherwise the
     * callback is queued, and only the caller that flips requesting from false to true posts the
     * request. For example, three calls before the reply produce one request and three onSuccess
     * calls when it arrives.
     */
    private void dispatchUserInfo(UserInfoCallback callback) {
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
            return;
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (requesting.compareAndSet(false, true)) {
            try {
                UserApi.getInstance().postSessionInfo(result -> handleResponse(result), error -> handleError(error));
            } catch (Exception e) {
                // A synchronous failure must still drain the queue and reset the flag; otherwise
                // requesting would stay true and later callers would never be answered.
                ThreadUtils2.execute(() -> notifyEmptyFailure());
            }
        }
    }

    private void notifyFailure(VolleyError error) {
        // The flag is reset before the callbacks run, so a later getUserInfo can start a new
        // request.
        requesting.set(false);
        for (UserInfoCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onFail(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyEmptyFailure() {
        requesting.set(false);
        for (UserInfoCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onFail(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * The parsed object reaches the field through saveUserInfo, and the queued callbacks receive
     * that same object. A missing uid field defaults to an empty string, which makes saveUserInfo
     * key the entry by device source.
     */
    private void handleUserInfoResponse(JSONObject result) {
        String data = result.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
        saveUserInfo(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), userInfo);
        requesting.set(false);
        for (UserInfoCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * 获取缓存中的用户信息
     */
    public UserInfo getCachedUserInfo() {
        // Tries the MD5 key first and then the hash-code key, both derived from the device source.
        // If both miss, the field stays null and the next call reads storage again.
        if (userInfo == null) {
            String uid = DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled());
            MMKV mmkv = MmkvProvider.getFactory().openMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            String data = mmkv.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}) + Md5Util.md5(uid), null);
            userInfo = JSON.parseObject(data, UserInfo.class);
            if (userInfo == null) {
                data = mmkv.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + uid.hashCode(), null);
                userInfo = JSON.parseObject(data, UserInfo.class);
            }
        }
        return userInfo;
    }

    /**
     * 获取缓存的配置信息
     */
    public BindInfo getCachedConfig() {
        // Reads only the hash-code key that saveConfig writes. If nothing parses, config stays
        // null and the next call retries.
        if (config == null) {
            String uid = DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled());
            MMKV mmkv = MmkvProvider.getFactory().openMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            String data = mmkv.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}) + uid.hashCode(), null);
            config = JSON.parseObject(data, BindInfo.class);
        }
        return config;
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        try {
            // The try covers only this synchronous read. The delayed Runnable runs later, outside
            // it.
            PreferenceStore pref = PreferenceStore.openSessionStore(AppActionHelper.getApplication());
            String uid = pref.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
            if (TextUtils.isEmpty(uid)) {
                // 未取到时延迟 2 秒再读一次
                ThreadUtils2.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PreferenceStore pref = PreferenceStore.openSessionStore(AppActionHelper.getApplication());
                        String uid = pref.getString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), null);
                        // The retried value is not checked, so onLoaded may receive null or an
                        // empty string.
                        onLoaded(uid);
                    }
                }, 2000L);
            } else {
                onLoaded(uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAccountChanged(String uid) {
        // A null uid changes nothing. An empty uid skips the event but is still written to the
        // legacy store below.
        if (uid == null) {
            return;
        }
        // 获取上次用户
        String lastAccountId = ComponentManager.Companion.getInstance().getAccountService().getLastAccountId();
        // uid 非空且与上次不同时上报切换事件
        if (!TextUtils.isEmpty(uid) && !uid.equals(lastAccountId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), uid);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                    new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 保存当前 uid
        PreferenceStore pref = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        pref.putString(StringDecoder.decode(new byte[]{},
            new byte[]{}), uid);
        pref.commit2();
    }

    public void bindAlipayAccount(Context context, LoadListener listener) {
        // Each event is passed to listener unchanged. listener is not null-checked, so it must be
        // non-null when an event arrives.
        LoginManager.getInstance().startLogin(context, new LoadListener() {
            @Override
            public void onComplete(LoadRequest loadRequest) {
                listener.onComplete(loadRequest);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }

    public void onLoaded(String uid) {
    }

    /**
     * 发起授权登录，结果转发给 callback
     */
    public void loginWithAlipay(Context context, AlipayAuthCallback callback) {
        // The wrapper keeps no state of its own. callback is not null-checked, so it must be
        // non-null.
        LoginManager.getInstance().startWeixinLogin(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
