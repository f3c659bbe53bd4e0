package unnamed;

import org.json.JSONObject;

/** JSON object of the ordered-JSON helpers (keeps keys in insertion order, as org.json's object does). */
public class JsonObject extends JSONObject {
}
