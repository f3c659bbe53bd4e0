/*
 * Turns a cloud message into an update request: the JSON params supply package name, version code,
 * download URL, title and a Wi-Fi-only flag. These go to the updater listener, and the updater's
 * config then decides whether success or a custom response is sent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP 版本更新插件，
 * 接收的消息包含以下信息：
 * {
 * packageName: APP的包名，
 * versionCode: APP的最新版本码，
 * url：APP的远端下载地址
 * }
 */
public class AppUpdatePlugin extends PluginBase {

    public StatusListener updater;

    @Override
    public boolean handle(CloudMessage message) throws JSONException {
        // Params are parsed before the updater check, so malformed JSON throws even when no
        // updater is attached.
        JSONObject jsonObject = new JSONObject(message.params);
        if (updater == null) return false;
        String packageName = jsonObject.optString("packageName");
        int versionCode = jsonObject.optInt("versionCode");
        String downUrl = jsonObject.optString("url");
        String title = jsonObject.optString("");
        boolean wifiOnly = jsonObject.optBoolean("wifiOnly", false);
        updater.onStatusChanged(packageName, versionCode, downUrl, title, wifiOnly);
        ConfigEntry info = updater.getConfig();
        if (info.enabled) {
            succeed(message);
        } else {
            respond(info.name, info.params, message);
        }
        return true;
    }

    @Override
    public String getType() {
        return "plugin";
    }
}
