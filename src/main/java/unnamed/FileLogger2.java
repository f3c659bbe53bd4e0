/*
 * Writes log entries as text files on external storage, one file per call, from a background task.
 * logJson and logLargeJson take a tag from the message, drop ignored tags and, when FeatureFlags
 * allows device info, pass a formatted entry to logInfo or logWarn. writeLogAsync then builds a
 * file name from the type, the tag and the current time, prunes old day folders and writes into
 * the folder for the server-clock date. The single instance comes from a holder class.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FileLogger2 {

    /**
     * The minimum length read from the JSON for logLargeJson to log: 499 is skipped and 500 is
     * logged.
     */
    public static final int largeThreshold = 500;

    /**
     * Tags that logJson and logLargeJson skip, filled once when the class loads.
     */
    private static final Set<String> ignoredKeys = new HashSet<String>();

    static {
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The instance is created when this holder is first loaded, which happens on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static final FileLogger2 instance = new FileLogger2();

        private InstanceHolder() {
        }

        public static FileLogger2 getInstance() {
            return instance;
        }
    }

    /**
     * Applies a regex replacement to the file name before it is joined to the folder path.
     */
    private String sanitizeName(String logName) {
        return logName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String prepareDirectory(String date) {
        String directory = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File folder = new File(directory);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // listFiles yields null if the directory can't be read, and the null return makes the
        // caller skip writing.
        File[] folders = folder.listFiles();
        if (folders == null) {
            return null;
        }
        // Sorts oldest first by modification time, comparing the sign of the difference so that
        // the comparator returns only -1, 0 or 1.
        Arrays.sort(folders, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }
        });
        // Keep only the three most recent day folders
        int length = folders.length;
        if (length > 3) {
            // With five folders, indices 0 and 1, the two oldest, are deleted. Pruning runs before
            // today's folder is made, so four may exist afterwards.
            for (int i = 0; i < length - 3; i++) {
                FileUtils5.deleteFileOrDirectory(folders[i].getAbsolutePath());
            }
        }
        File currentFolder = new File(directory + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
        // Both branches return the same path, so a failed mkdirs still yields a path.
        if (!currentFolder.exists() && currentFolder.mkdirs()) {
            return currentFolder.getAbsolutePath();
        }
        return currentFolder.getAbsolutePath();
    }

    public void logInfo(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void logWarn(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    private String buildEntry(String type, String tag) {
        String s2 = tag;
        // If the tag holds both markers, the text from a fixed offset past the first marker up to
        // the second becomes the name part. Otherwise the whole tag is used.
        int index = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index != -1) {
            if (tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
                s2 = tag.substring(index + 5, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        return type + StringDecoder.decode(new byte[]{}, new byte[]{}) + s2;
    }

    private void writeLogAsync(final String type, final String tag, final String entry) {
        // Each call submits work to a new cached pool, so writes run off the calling thread and
        // their order is not fixed.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final String entryStr = buildEntry(type, tag);
                // The day folder follows ServerClock time, while the file name below uses the
                // device clock.
                String dateStr = DateUtil2.formatDate(new Date(ServerClock.getInstance().getTime()), DateStyle.YYYY_MM_DD);
                String folderPath = prepareDirectory(dateStr);
                if (folderPath != null) {
                    String fileName = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), entryStr,
                            DateUtil2.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    // Each entry goes to its own file named from the label and the time to the
                    // second. Two entries with the same label in the same second get the same
                    // name.
                    FileUtils5.writeStringToPath(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), folderPath, sanitizeName(fileName)), entry, false);
                }
            }
        });
    }

    /**
     * Returns null when either marker is missing, and the caller then looks up null in
     * ignoredKeys.
     */
    private String extractTag(String message) {
        int index = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index != -1) {
            if (message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
                return message.substring(index + 6, message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        return null;
    }

    /**
     * The raw message serves as the tag for buildEntry, while the formatted text holding the JSON
     * becomes the file content.
     */
    public void logJson(String message, String message2, JSONObject jsonObject) {
        String tag = extractTag(message);
        if (ignoredKeys.contains(tag)) {
            return;
        }
        if (FeatureFlags.getDeviceInfoEnabled()) {
            logInfo(message, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), message, message2, jsonObject.toString()));
        }
    }

    public void logLargeJson(String message, String message2, JSONObject jsonObject) {
        final String tag = extractTag(message);
        if (ignoredKeys.contains(tag)) {
            return;
        }
        // optInt returns 0 when the key is absent or not numeric, so such objects fall below the
        // threshold and are skipped.
        final int length = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (length < largeThreshold) return;
        if (FeatureFlags.getDeviceInfoEnabled()) {
            logWarn(message, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), message, message2, length));
        }
    }

    public static FileLogger2 getInstance() {
        return InstanceHolder.getInstance();
    }

    private FileLogger2() {
    }
}
