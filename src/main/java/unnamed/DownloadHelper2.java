/*
 * Keeps a single download helper that queues file downloads through the system DownloadManager and
 * reacts to two broadcasts while any tracked download is still open. downloadAsync starts a new
 * thread that calls startDownload, which queues a request into the app's external files area and
 * records the download id against a package name. The same call adds that name to pendingNames,
 * and also to visibleNames when showDialog is true. The completion receiver opens the finished
 * file and drops the name from pendingNames. The package receiver launches the named app and drops
 * it from visibleNames. Once both lists are empty, releaseIfIdle unregisters both receivers,
 * clears all state and resets the singleton, so the next getInstance builds a fresh helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper2 {

    /**
     * Volatile for the double-checked locking in getInstance; cleanup sets it back to null.
     */
    private static volatile DownloadHelper2 instance;
    /**
     * Relative subfolder under the external files dir, made of the standard downloads folder name
     * joined with a decoded folder name.
     */
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator
            + StringDecoder.decode(new byte[0], new byte[0]);

    private Context context;
    private DownloadManager downloadManager;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver completeReceiver;
    /**
     * Package names whose download has been queued but not yet reported complete; the completion
     * receiver removes them.
     */
    private List<String> pendingNames;
    /**
     * Subset of names queued with showDialog set; each is removed once its package broadcast
     * arrives and the app is launched.
     */
    private List<String> visibleNames;
    /**
     * The completion broadcast carries only the download id, so this map turns that id back into
     * the package name to remove from pendingNames.
     */
    private ConcurrentHashMap<Long, String> downloadIdMap;

    /**
     * Only the context from the first call is used; later calls return the existing helper and
     * ignore their argument.
     */
    public static DownloadHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper2.class) {
                if (instance == null) {
                    instance = new DownloadHelper2(context);
                }
            }
        }
        return instance;
    }

    private DownloadHelper2(Context context) {
        // Holds the application context, so the singleton keeps no Activity alive; both receivers
        // are registered and unregistered on this same context.
        this.context = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        visibleNames = Collections.synchronizedList(new ArrayList<String>());
        downloadIdMap = new ConcurrentHashMap<>();
        // Receivers are live from construction until cleanup runs.
        registerReceivers();
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = StringDecoder.decode(new byte[0], new byte[0]);
                if (intent.getAction().equals(action)) {
                    // The part of the data URI after its scheme is used as the package name.
                    String pkg = intent.getData().getSchemeSpecificPart();
                    // Only packages queued with showDialog lead to a launch; any other package
                    // broadcast is ignored.
                    if (DownloadHelper2.getVisibleNames(DownloadHelper2.this).contains(pkg)) {
                        AppUtils3.launchApp(context, pkg);
                        DownloadHelper2.getVisibleNames(DownloadHelper2.this).remove(pkg);
                        DownloadHelper2.releaseIfIdle(DownloadHelper2.this);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[0], new byte[0]));
        filter.addDataScheme(StringDecoder.decode(new byte[0], new byte[0]));
        context.registerReceiver(packageReceiver, filter);

        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = StringDecoder.decode(new byte[0], new byte[0]);
                if (intent.getAction().equals(action)) {
                    // A value of -1 is used when the id extra is absent.
                    long downloadId = intent.getLongExtra(
                            StringDecoder.decode(new byte[0], new byte[0]), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    String localUri = null;
                    Cursor cursor = null;
                    try {
                        // downloadManager is set only by startDownload, so before any download has
                        // started this call throws. The catch below handles that and leaves
                        // localUri null.
                        cursor = DownloadHelper2.getDownloadManager(DownloadHelper2.this).query(query);
                        if (cursor.moveToFirst()) {
                            // The column is named by a decoded string, and its string value is
                            // passed on as the local URI to open.
                            int idx = cursor.getColumnIndex(
                                    StringDecoder.decode(new byte[0], new byte[0]));
                            localUri = cursor.getString(idx);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closed in finally, so the cursor is released even when the query or the
                        // read throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (localUri != null) {
                        AppActionHelper.openFileWithIntent(localUri,
                                DownloadHelper2.getContext(DownloadHelper2.this));
                    }
                    ConcurrentHashMap downloadIdMap = DownloadHelper2.getDownloadIdMap(DownloadHelper2.this);
                    // Uses a raw-typed map, hence the cast; an id that was never recorded yields
                    // null, and removing null leaves the list unchanged because null is never
                    // added.
                    String pkg = (String) downloadIdMap.get(downloadId);
                    DownloadHelper2.getPendingNames(DownloadHelper2.this).remove(pkg);
                    DownloadHelper2.releaseIfIdle(DownloadHelper2.this);
                }
            }
        };
        String action = StringDecoder.decode(new byte[0], new byte[0]);
        context.registerReceiver(completeReceiver, new IntentFilter(action));
    }

    /**
     * Unregisters both receivers, empties all three collections and clears the singleton
     * reference.
     */
    private void cleanup() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(completeReceiver);
        pendingNames.clear();
        visibleNames.clear();
        downloadIdMap.clear();
        instance = null;
    }

    public static void destroy() {
        if (instance != null) {
            instance.cleanup();
        }
    }

    /**
     * Runs after every list removal; the helper stays alive while either list holds a name.
     * Downloads queued without a package name never enter the lists, so they do not keep it alive.
     */
    private void releaseIfIdle() {
        if (pendingNames.isEmpty() && visibleNames.isEmpty()) {
            cleanup();
        }
    }

    public static void startDownloadStatic(DownloadHelper2 helper, String name,
            String url, String pkg, boolean showDialog) {
        helper.startDownload(name, url, pkg, showDialog);
    }

    private void startDownload(final String name, String url, String pkg, boolean showDialog) {
        // The service is fetched lazily on the first download and reused for the life of this
        // instance.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String fileName = name;
            // A null name falls back to the current time in milliseconds as the file name.
            if (name == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            String ext = StringDecoder.decode(new byte[0], new byte[0]);
            // The decoded suffix is added only when it is missing, so a name that already ends
            // with it is not doubled.
            if (!fileName.endsWith(ext)) {
                fileName = fileName + StringDecoder.decode(new byte[0], new byte[0]);
            }
            // remove anything left at the target path before enqueueing
            File targetFile = context.getExternalFilesDir(downloadDir
                    + File.separator + fileName);
            if (targetFile.exists()) {
                targetFile.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDir, fileName);
            // The description is the name, left out when null, followed by a decoded text.
            StringBuilder desc = new StringBuilder();
            if (name != null) {
                desc.append(name);
            }
            desc.append(StringDecoder.decode(new byte[0], new byte[0]));
            request.setDescription(desc.toString());
            // 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
            // notification stays after completion.
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(new byte[0], new byte[0]));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            // Null or empty package names skip all tracking. The id mapping is stored before the
            // lists change so the completion receiver can resolve it.
            if (!TextUtils.isEmpty(pkg)) {
                downloadIdMap.put(downloadId, pkg);
                pendingNames.add(pkg);
                if (showDialog) {
                    visibleNames.add(pkg);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL or an enqueue error, ends here. Work may be on the
            // downloadAsync thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String msg = name + StringDecoder.decode(new byte[0], new byte[0]);
                    ToastUtils3.makeToast(DownloadHelper2.getContext(DownloadHelper2.this), msg, 0).show();
                }
            });
        }
    }

    /**
     * Each call starts its own thread, so concurrent downloads are queued in no fixed order.
     */
    public void downloadAsync(final String name, final String url,
            final String pkg, final boolean showDialog) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownloadStatic(DownloadHelper2.this, name, url, pkg, showDialog);
            }
        }).start();
    }

    /**
     * These static accessors give the anonymous inner classes the instance fields; the raw types
     * mean callers must cast.
     */
    public static Context getContext(DownloadHelper2 helper) {
        return helper.context;
    }

    public static DownloadManager getDownloadManager(DownloadHelper2 helper) {
        return helper.downloadManager;
    }

    public static ConcurrentHashMap getDownloadIdMap(DownloadHelper2 helper) {
        return helper.downloadIdMap;
    }

    public static List getPendingNames(DownloadHelper2 helper) {
        return helper.pendingNames;
    }

    public static List getVisibleNames(DownloadHelper2 helper) {
        return helper.visibleNames;
    }

    public static void releaseIfIdle(DownloadHelper2 helper) {
        helper.releaseIfIdle();
    }
}
