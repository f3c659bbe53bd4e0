/*
 * Adds download settings to the BaseTask data: a file name, a required StringListProvider
 * callback, and flags whose defaults come from their initializers.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class DownloadTaskInfo extends BaseTask {

    @NonNull
    public StringListProvider callback;

    public String fileName;
    public boolean autoRename = true;
    public boolean resumable = true;
    public boolean forceDownload = true;
    public boolean wifiOnly = false;
    public boolean localOnly = false;
    public List<String> tags;

    /**
     * Only fileName and callback are set here. The flags keep their defaults, and tags stays null
     * until it is assigned.
     */
    public DownloadTaskInfo(String fileName, long id, boolean cancelable,
                            String requestUrl, @NonNull StringListProvider callback,
                            HashMap<String, String> metaData) {
        super(id, cancelable, requestUrl, metaData);
        this.fileName = fileName;
        this.callback = callback;
    }
}
