/*
 * Wraps one of the three state codes below, with or without a content object, in the ValueHolder
 * base.
 */
package unnamed;

public class DownloadMessage extends ValueHolder<Object> {

    public static final int STATE_START    = 0;
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_FINISH   = 2;

    public DownloadMessage (int state) {
        super(state);
    }

    public DownloadMessage (int state, Object content) {
        super(state, content);
    }
}
