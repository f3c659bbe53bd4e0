package unnamed;

import java.util.HashMap;

/** A task handed to the task manager: its id, whether it may be cancelled, its request url and meta data. */
public abstract class BaseTask {
    public long id;
    public boolean cancelable;
    public String requestUrl;
    public HashMap<String, String> metaData;

    public BaseTask(long id, boolean cancelable, String requestUrl, HashMap<String, String> metaData) {
        this.id = id;
        this.cancelable = cancelable;
        this.requestUrl = requestUrl;
        this.metaData = metaData;
    }
}
