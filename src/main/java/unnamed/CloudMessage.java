/*
 * Holds a cloud command message: its type, command id, raw params string and JSON payload.
 */
package unnamed;

import org.json.JSONObject;

public class CloudMessage {

    public String type;
    public String commandId;
    public String params;
    public JSONObject payload;

    @Override
    public String toString() {
        // send_time is always printed as 0, and payload is not printed.
        return "CloudMessage{" +
                "mParams='" + params + '\'' +
                ", mType=" + type +
                ", send_time=" + 0 +
                ", command_id='" + commandId + '\'' +
                '}';
    }
}
