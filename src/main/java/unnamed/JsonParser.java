package unnamed;

import org.json.JSONObject;

public interface JsonParser extends TaskProvider {

    public abstract String parse(JSONObject json);

}
