/*
 * Produces a yes/no answer for a Probe caller. The answer comes from a static cached flag, or from
 * the response's autoPlay value when the flag is not true. The flag is read once from a legacy
 * preference store, but only after privacy consent. Before consent, the code instead polls to see
 * whether something else has set the flag.
 */
package unnamed;

public class FlagLoader implements Probe {
    /**
     * Static and shared by every instance. It stays null until the consented path loads it, and
     * once set it is never reloaded.
     */
    public static Boolean cachedFlag;

    public void loadFlag() {
        if (!AppSettings.getInstance().isPrivacyAgreed()) {
            int n = 0;
            // Polls at most 20 times with a 50 ms sleep each, so the caller waits up to about one
            // second. This branch never assigns cachedFlag itself.
            while (cachedFlag == null && n < 20) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + n;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Counts the attempt even when the sleep is interrupted, so an interruption
                    // cannot make the loop run forever.
                    n += 1;
                }
            }
        } else {
            if (cachedFlag == null) {
                // Defaults to false when the key is missing.
                cachedFlag = PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFlag;
        }
    }

    @Override
    public void probe(AdConfig5 apiResponse, Probe.Callback2 callback2) {
        loadFlag();
        // Both a null flag and a false flag fall through to the response's autoPlay value.
        if (cachedFlag != null && cachedFlag) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback2.onResult(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + apiResponse.autoPlay;
            callback2.onResult(apiResponse.autoPlay);
        }
    }
}
