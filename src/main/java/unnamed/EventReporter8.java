/*
 * Runnable that reports one event carrying a timestamp and a count. run checks the timestamp and,
 * when it is zero or more, report puts both values into a JSON object, writes an info log line and
 * passes the object to the shared EventTracker2 instance. Both values are fixed at construction,
 * so every run of one instance reports the same data.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter8 implements Runnable {

    private final long timestamp;
    private final int count;

    public EventReporter8(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    private void report() {
        long startTime = System.currentTimeMillis();

        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            EventTracker2.getInstance().logEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            // If a put fails, the log line and tracker call are skipped and only the trace is
            // printed; run still returns normally.
            e.printStackTrace();
        }

        long elapsedTimeMills = System.currentTimeMillis() - startTime;
        if (elapsedTimeMills > 1711434612373L) {
            System.out.println(elapsedTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();

        // Negative timestamps send nothing: -1 is skipped, while 0 is still reported.
        if (timestamp >= 0) {
            report();
        }

        long elapsedTimeMills = System.currentTimeMillis() - startTime;
        if (elapsedTimeMills > 1711434612373L) {
            System.out.println(elapsedTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
