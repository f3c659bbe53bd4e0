package unnamed;

import org.json.JSONObject;

/**
 * Callback that takes an event name and JSON payload, returning boolean.
 */
public interface EventHandler {
    boolean handleEvent(String event, JSONObject data);
}
