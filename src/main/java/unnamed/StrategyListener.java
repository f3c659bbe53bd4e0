/*
 * Reporting contract: implementations receive named events with counts, error reports, and
 * submissions of a key, and share the TAG constant.
 */
package unnamed;

public interface StrategyListener {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportEvent(String event, String source, String description, int count, String extra);

    void reportError(String event, String source, String errorMsg);

    int submit(String key, String source, String tag, boolean forceSync, boolean silentMode);
}
