/*
 * Sets one compliance property on the SensorsTracker user profile, wrapped in a single-entry JSON
 * object, and swallows any exception so a failed report never reaches the caller.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {
    private final static String complianceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportCompliance(String compliance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(complianceKey, compliance);
            SensorsTracker.profileSetProperties(jsonObject, false);
        } catch (Exception ignored) {
        }
    }
}
