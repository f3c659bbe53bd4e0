/*
 * Handles "patch" cloud commands. It parses the request parameters as JSON and lets the base class
 * handle shared commands first; otherwise it passes two parameters to patchManager and replies
 * from the entry it returns.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchCommandHandler extends PluginBase {

    public AdResultCallback patchManager;

    @Override
    public String getType() {

        return "patch";
    }

    @Override
    public boolean handle(CloudMessage request) throws JSONException {

        // Parsing runs before the null check, so malformed params throw JSONException even when no
        // manager is set.
        JSONObject arguments = new JSONObject(request.params);

        if (patchManager == null) {
            return false;
        }

        if (handleCommonCommand(arguments, request)) {
            return true;
        }

        String urlParam = arguments.optString("url");
        String detailParam = arguments.optString("");
        patchManager.onResult(urlParam, detailParam);
        ConfigEntry entryData = patchManager.getEntry();

        // An enabled entry gets a plain success reply; otherwise the reply carries the entry's
        // name and params.
        if (entryData.enabled) {
            succeed(request);

        } else {
            respond(entryData.name, entryData.params, request);
        }

        return true;
    }
}
