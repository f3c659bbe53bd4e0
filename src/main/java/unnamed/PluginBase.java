package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A handler of one type of cloud command: it handles the command's message and reports how it ended.
 * The report goes to the log (the server route for command results is not known here).
 */
public abstract class PluginBase {
    private static final String TAG = "CloudCommand";

    public abstract String getType();

    public abstract boolean handle(CloudMessage message) throws JSONException;

    /**
     * The pre-check every handler runs: answers a command that all handlers share and returns whether it did.
     * The names of the shared commands are hidden (blank) here, so none is matched and the handler goes on.
     */
    protected boolean handleCommonCommand(JSONObject params, CloudMessage message) {
        return false;
    }

    protected void succeed(CloudMessage message) {
        AppLog.info(TAG, getType() + " " + message.commandId + " done");
    }

    protected void fail(String reason, CloudMessage message) {
        AppLog.warn(TAG, getType() + " " + message.commandId + " failed: " + reason);
    }

    protected void respond(String error, Map<String, String> params, CloudMessage message) {
        AppLog.warn(TAG, getType() + " " + message.commandId + " failed: " + error + " " + params);
    }
}
