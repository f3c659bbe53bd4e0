/*
 * Keeps the signed-in user's profile in memory and in an MMKV store, loads it from a recent cached
 * copy or from the server, and hands the result to waiting callers. requestUserInfo is the main
 * entry: it answers at once when a profile is held, queues the caller while a fetch is pending,
 * and otherwise tries the cache before calling fetchList, whose reply or failure flows through
 * onLoginSuccess or onLoginError into setUserInfo. setUserInfo is where the shared state meets: it
 * sets the binding flags, persists fresh server data through saveUserInfo and setCtime, then
 * drains the two pending callback lists and notifies the registered UserInfoCallback2 listeners.
 * login and bindWeixin go through submitReport and update the profile without touching the pending
 * lists, while refreshPending re-fetches once after a cache hit to refresh the in-memory profile.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * No method is synchronized; the callback lists are CopyOnWriteArrayList, so each loop in
 * setUserInfo and onLoginError walks a snapshot, and a caller added during notification is not
 * called in that pass.
 */
public class UserManager {
    /**
     * Name of the MMKV store and the keys inside it, read and written by setCtime, setTimeStamp,
     * loadCachedUserInfo and requestUserInfo.
     */
    private static final String mmkvStoreName = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String timeStampKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String lastFetchKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private final UrlRequestApi apiClient;
    /**
     * Callers waiting on a pending requestUserInfo fetch. A non-empty list in either field is how
     * requestUserInfo knows a fetch is already running. Both lists are cleared after every outcome
     * in setUserInfo and onLoginError.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;
    private UserInfo userInfo;
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Set only when a fetch fails and no usable cached copy exists; requestUserInfo resets it
     * before each new network fetch. While it is true, addListener fails new listeners at once
     * instead of queueing them.
     */
    private boolean loginFailed = false;
    /**
     * Set when requestUserInfo answered from the cache; refreshPending consumes it to run one
     * background refresh.
     */
    private boolean loadedFromCache = false;
    /**
     * Listeners stay registered after being notified, so every later setUserInfo call or failure
     * in onLoginError reaches them again.
     */
    private List<UserInfoCallback2> userInfoListeners;
    /**
     * ctime and timeStamp are both restored from MMKV in the constructor; getTimeStamp prefers
     * timeStamp when it is positive and falls back to ctime.
     */
    private long ctime;
    private long timeStamp;

    public UserManager(Context context) {
        this.apiClient = new UrlRequestApi(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        // MMKV's decodeLong yields 0 for an absent key, so on a first run both fields start at 0
        // and getTimeStamp returns 0.
        MMKV mmkv = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));
        this.ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        this.timeStamp = mmkv.decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        this.userInfoListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Publishes a profile to every waiting party. With a null profile the flags and success
     * callbacks are skipped, yet both pending lists are still cleared, so queued success and error
     * callbacks are dropped without being called, and listeners receive onSuccess(null).
     */
    private void setUserInfo(UserInfo userInfo, boolean isFromCache) {
        long startTime = System.currentTimeMillis();
        this.userInfo = userInfo;
        if (userInfo != null) {
            BooleanPrefStore.getInstance().setEnabled(true);
            this.weixinBound = this.userInfo.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();
            // A cached profile is not written back, and its currentTimeStamp, which
            // loadCachedUserInfo set to the local clock, is not pushed to ServerClock2; only
            // server replies refresh the clock, ctime and the stored copy.
            if (!isFromCache) {
                ServerClock2.setServerTime(this.userInfo.getCurrentTimeStamp());
                setCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }

            // Runs for every non-null profile, whether from the cache or the server, before the
            // waiting callbacks fire.
            SdkManager.getInstance().retryPending();
            for (Response.Listener<UserInfo> successCallback : successCallbacks) {
                if (successCallback != null) {
                    successCallback.onResponse(this.userInfo);
                }
            }
        }

        // Clearing here marks the fetch as finished, so the next requestUserInfo with no profile
        // held starts a new one.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (userInfoListeners != null) {
            for (UserInfoCallback2 userInfoListener : userInfoListeners) {
                userInfoListener.onSuccess(this.userInfo);
            }
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Stamps the device id onto the passed object itself, which is usually the profile held in
     * this.userInfo, so loadCachedUserInfo can later reject a copy saved on another device. The
     * JSON copy and the current time are then written inside a Runnable handed to
     * ThreadUtils3.execute.
     */
    private void saveUserInfo(final UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        userInfo.setDeviceId(AppInitializer2.getDeviceIdentifier(AppInitializer2.getApplication()));
        ThreadUtils3.execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                MMKV mmkv = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{},new byte[]{}), JSON.toJSONString(userInfo));
                mmkv.encode(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime;
                if (timeDiff > 1711434612459l) {
                    System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Handles the reply to login: parses the profile, saves it, records ctime and passes it to
     * login's own listener. Unlike setUserInfo it leaves aliBound, ServerClock2, the pending lists
     * and the registered listeners untouched.
     */
    private void handleLoginResponse(Response.Listener<UserInfo> loginSuccessListener, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject);
        this.userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        saveUserInfo(this.userInfo);
        setCtime(this.userInfo.getCtime());
        // weixinBound is only ever raised here, never cleared, so a reply reporting no binding
        // keeps an earlier true.
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        if (loginSuccessListener != null) {
            loginSuccessListener.onResponse(this.userInfo);
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A zero ctime is ignored, so a reply without one keeps the old value; for example a stored
     * ctime of 5000 stays 5000 after setCtime(0). Any other value replaces it in memory and in
     * MMKV.
     */
    private void setCtime(long ctime) {
        long startTime = System.currentTimeMillis();
        if (ctime == 0) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        MMKV mmkv = MmkvProvider2.getMmkv(mmkvStoreName);
        mmkv.encode(ctimeKey, this.ctime);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Unlike requestUserInfo, this fallback accepts a cached copy of any age. If one is usable,
     * callers see a success as if the fetch had worked; otherwise the failure is recorded,
     * BooleanPrefStore is disabled, and each error callback and listener receives the error.
     */
    private void onLoginError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        UserInfo cachedUserInfo = loadCachedUserInfo();
        if (cachedUserInfo != null) {
            setUserInfo(cachedUserInfo, true);
        } else {
            loginFailed = true;
            BooleanPrefStore.getInstance().setEnabled(false);
            for (Response.ErrorListener errorCallback : this.errorCallbacks) {
                if (errorCallback != null) {
                    errorCallback.onErrorResponse(volleyError);
                }
            }
            if (this.userInfoListeners != null) {
                for (UserInfoCallback2 userInfoListener : this.userInfoListeners) {
                    userInfoListener.onFailure(volleyError.getMessage());
                }
            }
        }
        // In the cache branch setUserInfo has already cleared both lists; in the failure branch
        // this is what ends the pending fetch.
        this.successCallbacks.clear();
        this.errorCallbacks.clear();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Handles the reply to bindWeixin in the same way handleLoginResponse handles login, but with
     * no caller to notify.
     */
    private void onRefreshResponse(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject);
        this.userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        saveUserInfo(this.userInfo);
        setCtime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Passing false makes setUserInfo update the server clock, ctime and the stored copy from this
     * reply.
     */
    private void onLoginSuccess(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        UserInfo userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        setUserInfo(userInfo, false);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored, when the stored device id differs from this device's,
     * or when reading or parsing throws. A copy with no device id is accepted.
     */
    private UserInfo loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();
        try {
            String userInfoString = MmkvProvider2.getMmkv(mmkvStoreName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(userInfoString)) {
                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime;
                if (timeDiff > 1711434612459l) {
                    System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return null;
            } else {
                UserInfo userInfo = JSON.parseObject(userInfoString, UserInfo.class);
                // a cached entry saved for another device is not used
                if (TextUtils.isEmpty(userInfo.getDeviceId())
                        || userInfo.getDeviceId().equals(AppInitializer2.getDeviceIdentifier(AppInitializer2.getApplication()))) {
                    // The stored server time is stale, so it is replaced with the local clock
                    // before the copy is handed out.
                    userInfo.setCurrentTimeStamp(System.currentTimeMillis());
                    long endTime = System.currentTimeMillis();
                    long timeDiff = endTime - startTime;
                    if (timeDiff > 1711434612459l) {
                        System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return userInfo;
                } else {
                    long endTime = System.currentTimeMillis();
                    long timeDiff = endTime - startTime;
                    if (timeDiff > 1711434612459l) {
                        System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return null;
                }
            }
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Used by refreshPending to replace the in-memory profile, both binding flags and the server
     * clock. Unlike setUserInfo it does not save the copy, update ctime, or notify any callback or
     * listener.
     */
    private void restoreUserInfo(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        UserInfo userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (userInfo != null) {
            this.userInfo = userInfo;
            this.weixinBound = userInfo.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();
            ServerClock2.setServerTime(this.userInfo.getCurrentTimeStamp());
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Has three outcomes: onSuccess at once when a profile is held, onFailure at once when the
     * last fetch failed, otherwise the listener is queued for the next setUserInfo or failure. It
     * never starts a fetch itself.
     */
    public void addListener(UserInfoCallback2 userInfoListener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo != null) {
            userInfoListener.onSuccess(this.userInfo);
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            userInfoListener.onFailure(StringDecoder.decode(new byte[]{},new byte[]{}));
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        List<UserInfoCallback2> list = this.userInfoListeners;
        if (list != null) {
            list.add(userInfoListener);
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    /**
     * Reflects the last published profile, or true after bindAliUserId succeeds locally.
     */
    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean result = this.aliBound;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return result;
    }

    /**
     * A standalone fetch through fetchData: the parsed profile goes straight to successListener,
     * and this.userInfo, the cache and the listeners are not updated.
     */
    public void fetchUserInfo(final Response.Listener<UserInfo> successListener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.apiClient.fetchData(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                long startTime = System.currentTimeMillis();
                if (successListener != null) {
                    successListener.onResponse(JSON.parseObject(jSONObject.toString(), UserInfo.class));
                }
                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime;
                if (timeDiff > 1711434612459l) {
                    System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                if (successListener != null) {
                    AppLog.warn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + volleyError.getMessage());
                    errorListener.onErrorResponse(volleyError);
                }
                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime;
                if (timeDiff > 1711434612459l) {
                    System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Only changes the in-memory profile and flag; nothing is sent to the server or saved. An
     * empty id, or no profile yet, leaves everything unchanged.
     */
    public void bindAliUserId(String aliPayUserId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliPayUserId) && this.userInfo != null) {
            this.userInfo.setAliUserId(aliPayUserId);
            this.userInfo.setBindAliFlag(true);
            this.aliBound = true;
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * True once a profile or a login or bind reply has reported a WeChat binding.
     */
    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        boolean result = this.weixinBound;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Single-flight profile request. For example, two screens ask before any profile is loaded:
     * the first finds both lists empty, queues its callbacks and starts fetchList; the second
     * finds them non-empty and only queues; both are answered by setUserInfo or onLoginError. If
     * the first caller passes two nulls, the lists stay empty and a second call starts another
     * fetch.
     */
    public void requestUserInfo(Response.Listener<UserInfo> loginSuccessListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (loginSuccessListener != null) {
                loginSuccessListener.onResponse(userInfo);
            }
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        } else if (this.successCallbacks.isEmpty() && this.errorCallbacks.isEmpty()) {
            if (loginSuccessListener != null) {
                this.successCallbacks.add(loginSuccessListener);
            }
            if (errorListener != null) {
                this.errorCallbacks.add(errorListener);
            }
            // When AppInitializer2.isDebugEnabled() is true the cache is skipped and every request
            // goes to the server.
            if (!AppInitializer2.isDebugEnabled()) {
                UserInfo cachedUserInfo = loadCachedUserInfo();
                MMKV mmkv = MmkvProvider2.getMmkv(mmkvStoreName);
                // A missing key gives 0, so the age is huge and the cache is not used. A copy
                // saved 10 minutes ago gives 600000, under 1800000, and is used; one saved 40
                // minutes ago gives 2400000 and falls through to the network.
                long lastFetchTime = mmkv.decodeLong(lastFetchKey);
                // the cached user info is used if it was saved less than 30 minutes ago
                if (cachedUserInfo != null && System.currentTimeMillis() - lastFetchTime < 1800000L) {
                    AppLog.info(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                    // Flags the cache hit so a later refreshPending fetches the live profile once.
                    this.loadedFromCache = true;
                    setUserInfo(cachedUserInfo, true);
                    long endTime = System.currentTimeMillis();
                    long timeDiff = endTime - startTime;
                    if (timeDiff > 1711434612459l) {
                        System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            }
            // Cleared before the attempt so addListener queues listeners while it runs rather than
            // failing them on the old result.
            this.loginFailed = false;
            this.apiClient.fetchList(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jSONObject) {
                    onLoginSuccess(jSONObject);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    onLoginError(e);
                }
            });
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        } else {
            // A fetch is already pending; this caller is only queued and is answered when that
            // fetch ends.
            if (loginSuccessListener != null) {
                this.successCallbacks.add(loginSuccessListener);
            }
            if (errorListener != null) {
                this.errorCallbacks.add(errorListener);
            }
            AppLog.info(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
    }

    /**
     * Needs a loaded profile; without one errorCallback is called at once, so it must not be null
     * then. Otherwise a single-entry parameter map carrying kind is posted and both callbacks go
     * to postParams.
     */
    public void requestAuthorized(String kind, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), kind);
        this.apiClient.postParams(params, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Does nothing once weixinBound is true. Otherwise the four values go to submitReport; the
     * reply updates the profile through onRefreshResponse, while a failure is only logged and no
     * caller hears of it.
     */
    public void bindWeixin(String unionId, String name, String fullName, String mobile) {
        long startTime = System.currentTimeMillis();
        if (this.weixinBound) {
            AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        this.apiClient.submitReport(unionId, name, fullName, mobile, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                onRefreshResponse(jSONObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                long startTime = System.currentTimeMillis();
                AppLog.error(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + e.getMessage());
                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime;
                if (timeDiff > 1711434612459l) {
                    System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * For example, with timeStamp 0 and ctime 5000 the result is 5000; once setTimeStamp(7000) has
     * run the result is 7000.
     */
    public long getTimeStamp() {
        long startTime = System.currentTimeMillis();
        long result;
        if (this.timeStamp > 0) {
            result = this.timeStamp;
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else {
            result = this.ctime;
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Acts only after requestUserInfo answered from the cache, and clears the flag before fetching
     * so repeated calls start one request. The reply goes to restoreUserInfo; a failure is ignored
     * and the flag stays cleared, so no retry follows.
     */
    public void refreshPending() {
        long startTime = System.currentTimeMillis();
        if (this.loadedFromCache) {
            this.loadedFromCache = false;
            this.apiClient.fetchList(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jSONObject) {
                    restoreUserInfo(jSONObject);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeDiff = endTime - startTime;
                    if (timeDiff > 1711434612459l) {
                        System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A zero is ignored, as in setCtime, so the stored value survives; any other value is kept in
     * memory and saved to MMKV.
     */
    public void setTimeStamp(long currenTimeStamp) {
        long startTime = System.currentTimeMillis();
        if (currenTimeStamp == 0) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        this.timeStamp = currenTimeStamp;
        MMKV mmkv = MmkvProvider2.getMmkv(mmkvStoreName);
        mmkv.encode(timeStampKey, this.timeStamp);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    /**
     * Holds the last non-zero ctime from a server reply, or the value restored in the constructor.
     */
    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = this.ctime;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    /**
     * Same shape as requestAuthorized: fails at once through errorListener when no profile is
     * loaded, otherwise posts one parameter carrying eventName.
     */
    public void requestByKey(String eventName, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
        this.apiClient.postParams(params, successListener, errorListener);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Null until a profile is published, parsed from a login or bind reply, or restored.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = this.userInfo;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1711434612459l) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    /**
     * A null request fails at once through errorListener if one is given. Otherwise the agent
     * values, the owner and the title go to submitReport; the reply is handled by
     * handleLoginResponse and a failure is logged and forwarded to errorListener.
     */
    public void login(ProfileSettings loginRequest, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (loginRequest == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        } else {
            ProfileSettings.ProfileOptions profileOptions = loginRequest.getSection();
            // With no section both agent values become empty strings rather than null.
            String agentChannel = profileOptions != null ? profileOptions.getPath() : "";
            String agentId = profileOptions != null ? profileOptions.getKind() : "";
            this.apiClient.submitReport(agentId, agentChannel, loginRequest.getOwner(), loginRequest.getTitle(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jSONObject) {
                    handleLoginResponse(successListener, jSONObject);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long startTime = System.currentTimeMillis();
                    AppLog.error(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + volleyError.getMessage());
                    if (errorListener != null) {
                        errorListener.onErrorResponse(volleyError);
                    }
                    long endTime = System.currentTimeMillis();
                    long timeDiff = endTime - startTime;
                    if (timeDiff > 1711434612459l) {
                        System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1711434612459l) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
    }
}
