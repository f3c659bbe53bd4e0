package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

/**
 * Hands a JSON command to the {@link JsonParser} service registered with ARouter and answers its JSON text;
 * null while no such service is registered. The callers know it under several names.
 */
public final class JsonUtils2 {

    private static String call(JSONObject command) {
        JsonParser parser = ARouter.getInstance().navigation(JsonParser.class);
        return parser == null ? null : parser.parse(command);
    }

    public static String toJsonString(JSONObject command) { return call(command); }

    public static String toJson(JSONObject command) { return call(command); }

    public static String decode(JSONObject command) { return call(command); }

    public static String query(JSONObject command) { return call(command); }

    public static String lookup(JSONObject command) { return call(command); }

    public static String readCache(JSONObject command) { return call(command); }

    /** What the command reads, as JSON text; an empty object while nothing answers it (its callers parse it). */
    public static String request(JSONObject command) {
        String answer = call(command);
        return answer == null ? new JSONObject().toString() : answer;
    }

    public static String save(JSONObject command) { return call(command); }

    public static String submit(JSONObject command) { return call(command); }

    public static String report(JSONObject command) { return call(command); }

    public static String execute(JSONObject command) { return call(command); }
}
