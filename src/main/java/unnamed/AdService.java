/*
 * Supplies the ad core with the host app's identity, keys, device details, config JSON and on/off
 * switches, and receives its config and event reports. Only isImeiDisabled has a body, returning
 * false, so every other member must be implemented.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface AdService extends ApplicationProvider {

    String getPackageName();

    int getSdkType();

    Class<? extends EventCallback> getActivityClass();

    String getUserAgent();

    String getAppId();

    String getUserId();

    String getAppKey();

    String getSecretKey();

    String getToken();

    List<String> getBlockedPackages();

    String getDeviceId();

    String getBuildTag();

    JSONObject getConfigJson();

    String getChannel();

    int getRetryCount();

    boolean isTestMode();

    boolean isEnabled();

    boolean isAutoLoad();

    boolean isLogEnabled();

    boolean isOfflineMode();

    boolean isInitialized();

    boolean isDebug();

    String getVersionName();

    int getSDKVersionCode();

    int getAdCacheSize();

    String getProcessName();

    String getRegion();

    String getCountry();

    boolean isAdEnabled();

    /**
     * Returns false unless an implementation overrides it.
     */
    default boolean isImeiDisabled() { return false; }

    /**
     * Pushes a config object into the implementation, the reverse direction of getConfigJson.
     */
    void setExtraConfig(JSONObject configJson);

    void init(Context context, String appId);



    public void reportEvent(String action, JSONObject data);

}
