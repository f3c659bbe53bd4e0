package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchCommandHandler extends PluginBase {

    public AdResultCallback patchManager;

    @Override
    public String getName() {

        return "patch";
    }

    @Override
    public boolean handle(PluginRequest request) throws JSONException {

        JSONObject arguments = new JSONObject(request.params);

        if (patchManager == null) {
            return false;
        }

        if (handleLocally(arguments, request)) {
            return true;
        }

        String urlParam = arguments.optString("url");
        String detailParam = arguments.optString("");
        patchManager.onResult(urlParam, detailParam);
        ConfigEntry entryData = patchManager.getEntry();

        if (entryData.enabled) {
            completeRequest(request);

        } else {
            applyPatch(entryData.name, entryData.params, request);
        }

        return true;
    }
}
