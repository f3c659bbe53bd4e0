package unnamed;

import com.google.gson.Gson;

import org.json.JSONObject;

/** Reads the user-state answers of the server into their beans, field by field. */
public final class ConfigParser {
    public static AdConfig5 parseConfig(JSONObject response) {
        return parse(response, AdConfig5.class, new AdConfig5());
    }

    public static AdInfo3 parseExtendedConfig(JSONObject response) {
        return parse(response, AdInfo3.class, new AdInfo3());
    }

    private static <T> T parse(JSONObject response, Class<T> type, T empty) {
        T bean = new Gson().fromJson(response.toString(), type);
        return bean != null ? bean : empty;
    }
}
