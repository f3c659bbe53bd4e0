package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemaRouteHandler extends PluginBase {
    public ErrorCallback schemaResolver = null;

    @Override
    public String getType() {
        return "route";
    }

    @Override
    public boolean handle(CloudMessage message) throws JSONException {
        JSONObject json = new JSONObject(message.params);
        String schema = json.optString("schema");
        if (TextUtils.isEmpty(schema)) {
            fail("", message);
            return true;
        }
        if (schemaResolver == null) {
            return false;
        }
        schemaResolver.onError(schema);
        ConfigEntry entry = schemaResolver.getEntry();
        if (entry.enabled) {
            succeed(message);
        } else {
            respond(entry.name, entry.params, message);
        }
        return true;
    }

}
