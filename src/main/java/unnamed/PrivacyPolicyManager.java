/*
 * Gates app startup on privacy-policy acceptance and tracks ad consent through a lazily created
 * singleton. The constructor loads the accepted flag and a policy URL from a preferences store,
 * which saveAccepted, logout, getDeviceKey and applyRemoteConfig later write back.
 * checkAndShowPolicy decides whether to defer to AppGateManager, pass straight through with
 * callback.onShow, or show the policy dialog, using isRestrictedRegion and the user state to
 * choose. showRevokeDialog leads to logout, which clears stored state and ends the process, while
 * fetchPolicy pulls a remote config that may show a version-change dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile PrivacyPolicyManager instance;
    private SharedPrefsStore preferences;
    /**
     * In-memory mirror of the persisted accepted flag; saveAccepted updates both together.
     */
    private boolean policyAccepted;
    /**
     * Held only in memory, so every process starts with consent false.
     */
    private boolean consentGiven = false;
    private AdUserState userConfig;
    private String cachedKey;
    private String policyUrl;

    /**
     * 构造函数，初始化各种配置和偏好设置
     */
    private PrivacyPolicyManager() {
        userConfig = AdUserState.getInstance();
        Application application = AppInitializer2.getApplication();
        // The store must be opened before the two reads below, which depend on it.
        preferences = new SharedPrefsStore(application,StringDecoder.decode(new byte[]{}, new byte[]{}));
        policyAccepted = preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取PrivacyPolicyManager的单例实例，确保只有一个实例被创建
     */
    public static  PrivacyPolicyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                // The second null check stops two threads that both passed the outer check from
                // each building an instance.
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查是否已经接受了隐私政策
     */
    public boolean isAccepted() {
        return policyAccepted;
    }

    /**
     * 设置广告同意状态，并在必要时刷新相关数据
     */
    public void setConsent(boolean consent, boolean isPersonalized) {
        boolean originalConsent = consentGiven;
        consentGiven = consent;

        // Flushing runs only on a true-to-false transition. For example, true→false flushes, while
        // false→false or false→true only stores the new value.
        if (originalConsent && !consentGiven) {
            EventTracker2.getInstance().flushPending(consent);
            StatsTracker2.getInstance(AppInitializer2.getApplication()).flushPending(consent);
            // The user-state refetch is skipped for auto-login users.
            if (isPersonalized && !AdUserState.getInstance().isAutoLogin()) {
                AdUserState.getInstance().fetchWithListener(new TaskListener() {
                    @Override
                    public void handle(AdConfig5 result) {
                    }
                }, true);
            }
        }
    }

    /**
     * 检查广告同意状态
     */
    public boolean isConsentGiven() {
        return consentGiven;
    }

    /**
     * 标记隐私政策已被接受，并持久化存储这一状态
     */
    private void saveAccepted() {
        policyAccepted = true;
        preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 显示隐私政策对话框
     */
    private void showPolicyDialog(Activity activity, AdCallback4 callback) {
        AppGateManager.getInstance().requestCallback(new StateListener() {
            @Override
            public void onStateChanged(boolean ready) {
                // When the gate reports ready, the gate receives the callback and no dialog is
                // shown.
                if (ready) {
                    AppGateManager.getInstance().attach(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // Event codes are 0 once the dialog is created, 1 after acceptance and 2 when
                    // the second action runs; onShow follows acceptance only.
                    callback.onEvent(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            // Acceptance is persisted before the callbacks fire, so isAccepted
                            // already returns true inside onShow.
                            saveAccepted();
                            setConsent(false, true);
                            callback.onEvent(1);
                            callback.onShow();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            callback.onEvent(2);
                        }
                    });
                }
            }

            @Override
            public void onReady() {
            }
        });
    }

    /**
     * 检查是否在受限地区
     */
    public boolean isRestrictedRegion() {
        AdConfig config = AppInitializer2.getAppConfig();
        // A missing config counts as restricted.
        if (config == null) return true;

        // A user id listed in the source keys exempts the user; otherwise the rank code decides.
        // For example, an unlisted id with rank code 0 is restricted, and with rank code 3 it is
        // not.
        if (config.getSourceKeys() != null && !TextUtils.isEmpty(userConfig.getUserId())) {
            for (String key : config.getSourceKeys()) {
                if (userConfig.getUserId().equals(key)) return false;
            }
        }

        return config.getRankCode() == 0;
    }

    /**
     * 获取设备唯一标识符
     */
    public String getDeviceKey() {
        // The stored id is re-read on every call, and a new one is generated and stored only when
        // none is present, so later calls return the same value.
        cachedKey = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = IdUtils.generateUniqueId();
            preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedKey);
        }
        return cachedKey;
    }

    /**
     * 获取当前隐私政策版本
     */
    public int getPolicyVersion() {
        return 0;
    }

    /**
     * 显示隐私政策撤销对话框
     */
    public void showRevokeDialog(Activity activity) {
        RevokePrivacyPolicyDialog.show(activity,
                new Runnable() {
                    @Override
                    public void run() {
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        AdConfig config = AppInitializer2.getAppConfig();
                        // The config's source state, if present, is notified before logging out.
                        if (config != null && config.getSourceState() != null) {
                            config.getSourceState().onReady();
                        }
                        logout(activity);
                    }
                }
        );
    }

    /**
     * 执行注销操作
     */
    private void logout(Activity activity) {
        // Clears the stored accepted flag and a stored string so the next launch starts
        // unaccepted; the in-memory flag is left alone because the process ends shortly.
        preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        AppGateManager.getInstance().setHandled(false);
        AppGateManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // The 100 ms delay on the main thread lets work queued by the finish call run before the
        // process exits.
        ThreadUtils3.postMainDelayed(() -> System.exit(0), 100L);
    }

    /**
     * 检查监管信息是否已提供
     */
    public boolean checkRegulationAvailable(AdConfig5 response) {
        // Returns false once accepted; outside restricted regions it returns true, and inside them
        // the response's enabled flag decides.
        if (policyAccepted) {
            return false;
        }
        if (isRestrictedRegion()) {
            return response.isEnabled();
        }
        return true;
    }

    /**
     * 检查并显示隐私政策对话框
     */
    public void checkAndShowPolicy(Activity activity, AdCallback4 callback) {
        // A gate that has already handled startup takes precedence over stored acceptance.
        if (AppGateManager.getInstance().isHandled()) {
            AppGateManager.getInstance().attach(activity, callback);
            return;
        }

        if (policyAccepted) {
            callback.onShow();
            return;
        }

        // With preload enabled the dialog is shown without consulting region or user, and the
        // cache expiry is set to 2000 ms.
        if (AppInitializer2.getAppConfig().isPreloadEnabled()) {
            showPolicyDialog(activity, callback);
            BlackBoxManager.setCacheExpiry(2000L);
            return;
        }

        // A known user id lets the decision be made at once: an inactive user in a restricted
        // region is accepted automatically without a dialog.
        if (!TextUtils.isEmpty(userConfig.getUserId())) {
            if (isRestrictedRegion()) {
                if (!userConfig.isActive()) {
                    saveAccepted();
                    callback.onShow();
                    return;
                }
                showPolicyDialog(activity, callback);
            } else {
                showPolicyDialog(activity, callback);
            }
        } else {
            // Without a user id, user state is fetched first and the decision is made in the
            // listener, where the result's enabled flag chooses between dialog and auto-accept in
            // restricted regions.
            userConfig.fetchWithListener(new TaskListener() {
                @Override
                public void handle(AdConfig5 result) {
                    if (isRestrictedRegion()) {
                        if (result.isEnabled()) {
                            showPolicyDialog(activity, callback);
                        } else {
                            saveAccepted();
                            callback.onShow();
                        }
                    } else {
                        showPolicyDialog(activity, callback);
                    }
                }
            }, false);
        }
    }

    /**
     * 获取远程配置的隐私政策
     */
    public void fetchPolicy(Activity activity) {
        // Acceptance is recorded with value 1 before the config is requested from the stored
        // policy URL; failures are ignored, leaving policyUrl unchanged.
        AgreementManager.accept(1);
        AdConfigRequest.getInstance().fetchConfig(policyUrl, result -> applyRemoteConfig(activity, result), result -> { /* Ignore errors */ });
    }

    /**
     * 根据远程配置信息更新隐私政策
     */
    private void applyRemoteConfig(Activity activity, JSONObject result) {
        // An absent flag defaults to false, so no dialog is shown.
        boolean needUpdate = result.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The new URL replaces policyUrl and is persisted whether or not the dialog shows, so the
        // next fetch uses it; a missing key gives an empty string from optString.
        policyUrl = url;

        if (needUpdate) {
            PrivacyPolicyVChangeDialog.show(activity, content);
        }

        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }
}
