/*
 * Handles a cloud command that asks for a heap dump. Shared commands are handled first, then a
 * five-minute rate limit applies, and a fresh hprof is written only if the request asks for one.
 * The dump file is then queued as a resumable upload task, with this object passed as its
 * StringListProvider, so getItems supplies the file path to the task.
 */
package unnamed;

import android.os.Debug;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HeapDump 获取
 */
public class HeapDumpTask extends PluginBase implements StringListProvider {
    public long lastDumpTime = 0;
    public File heapDumpFile = null;

    @Override
    public boolean handle(CloudMessage cloudMessage) throws JSONException {
        JSONObject jsonObject = new JSONObject(cloudMessage.params);
        // Shared plugin commands take priority and end handling here.
        if (handleCommonCommand(jsonObject, cloudMessage)) return true;
        // 5分钟dump 一次
        if ((System.currentTimeMillis() - lastDumpTime) < 300000) return false;
        lastDumpTime = System.currentTimeMillis();
        boolean isInitiative = jsonObject.optBoolean("", false);
        // With no configured path there is nothing to dump or upload, so the command is reported
        // as failed.
        if (TextUtils.isEmpty(HeapPaths.heapDumpPath)) {
            fail("", cloudMessage);
            return true;
        }
        // Without the flag, no dump is taken and any file already at the path is uploaded.
        if (isInitiative) {
            try {
                Debug.dumpHprofData(HeapPaths.heapDumpPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String message = "";
        File file = new File(HeapPaths.heapDumpPath);
        if (!TextUtils.isEmpty(HeapPaths.heapDumpPath))
            message = null;
        if (!file.exists()) message = "";
        if (!TextUtils.isEmpty(message)) {
            fail(message, cloudMessage);
            return true;
        }
        // Stored so getItems can report this file once the queued task reads from this provider.
        heapDumpFile = file;
        DownloadTaskInfo task = new DownloadTaskInfo("log_heap_oom", 0, false,
                cloudMessage.commandId, this, null);
        task.resumable = true;
        TaskManager.addTask(task);
        return true;
    }

    @Override
    public List<String> getItems() {
        // The list is empty until a dump file has been set by handle.
        List<String> items = new ArrayList<>(1);
        if (null != heapDumpFile) {
            items.add(heapDumpFile.getAbsolutePath());
        }
        return items;
    }

    @Override
    public String getType() {
        return "";
    }
}
