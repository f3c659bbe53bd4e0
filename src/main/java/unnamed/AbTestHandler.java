/*
 * Handles cloud messages of type abtest by reading a field and value from the message's JSON
 * params, passing them to the store, and replying with either success or the store's config entry.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AbTestHandler extends PluginBase {
    public Logger preferenceStore;

    @Override
    public String getType() {
        return "abtest";
    }

    @Override
    public boolean handle(CloudMessage message) throws JSONException {
        // Params must be valid JSON text, or the constructor throws JSONException out of handle.
        JSONObject json = new JSONObject(message.params);
        if (this.preferenceStore != null) {
            if (handleCommonCommand(json, message)) {
                return true;
            }
            String field = json.optString("field");
            if (TextUtils.isEmpty(field)) {
                return false;
            }
            // Throws JSONException when value is absent, while a missing spKey below becomes an
            // empty string.
            Object value = json.get("value");
            this.preferenceStore.logWarning(field, value);
            if (this.preferenceStore.isEnabled()) {
                String spKey = json.optString("spKey");
                this.preferenceStore.logDebug(spKey, value);
            }
            ConfigEntry configEntry = this.preferenceStore.getConfigEntry();
            if (configEntry.enabled) {
                succeed(message);
            } else {
                respond(configEntry.name, configEntry.params, message);
            }
            return true;
        }
        return false;
    }
}
