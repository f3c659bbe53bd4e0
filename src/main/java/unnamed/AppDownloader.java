/*
 * Queues file downloads through the system DownloadManager using one shared instance, and tracks
 * which package names are waiting on a finished download or an install. downloadAsync starts a
 * thread that calls enqueue, which maps the returned download id to the package name in
 * downloadNames and adds the name to pendingNames, and to installNames when install is set. When
 * the download receiver sees a completion, it resolves the stored file path, opens it through
 * AppActionHelper and drops the name from pendingNames. When the package receiver sees a tracked
 * package, it launches it and drops it from installNames. Each removal calls tryCleanup, which
 * unregisters both receivers, clears the collections and nulls the singleton once both lists are
 * empty.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AppDownloader {

    private Context context;
    private DownloadManager downloadManager;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;
    /**
     * Maps each id returned by DownloadManager.enqueue to the package name passed with it, so the
     * download receiver can tell which pending name a completion belongs to.
     */
    private ConcurrentHashMap<Long, String> downloadNames;
    /**
     * Package names whose arrival should trigger a launch; filled only when enqueueDownload is
     * called with install true.
     */
    private List<String> installNames;
    /**
     * Package names with a download still in flight. This and installNames are synchronized lists
     * because enqueueDownload runs on a worker thread while the receivers run on the main thread.
     */
    private List<String> pendingNames;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private volatile static AppDownloader instance;

    /**
     * Keeps the application context rather than the caller's. Receivers are registered at once, so
     * they live exactly as long as this instance.
     */
    private AppDownloader(Context context) {
        this.context = context.getApplicationContext();
        this.pendingNames = Collections.synchronizedList(new ArrayList<String>());
        this.installNames = Collections.synchronizedList(new ArrayList<String>());
        this.downloadNames = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * The context argument is used only when an instance is created; later calls ignore it. After
     * release or idle cleanup the field is null, so the next call builds a fresh instance and
     * registers the receivers again.
     */
    public static AppDownloader getInstance(Context context) {
        long start = System.currentTimeMillis();
        if(instance == null){
            synchronized (AppDownloader.class){
                if(instance == null){
                    instance = new AppDownloader(context);
                }
            }
        }
        AppDownloader result = instance;
        long costTime = System.currentTimeMillis() - start;
        // Elapsed milliseconds are compared with a fixed threshold and printed with a decoded
        // suffix only when it is exceeded; the same pattern closes every method in this class.
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void registerReceivers() {
        long start = System.currentTimeMillis();
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long start = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only the action decoded here is handled; getSchemeSpecificPart of the data URI
                // gives the package name that is checked against installNames.
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String name = intent.getData().getSchemeSpecificPart();
                    // Names not in installNames are ignored, so a download queued with install
                    // false never causes a launch.
                    if (AppDownloader.getInstallNames(AppDownloader.this).contains(name)) {
                        AppUtils2.launchPackage(context, name);
                        AppDownloader.getInstallNames(AppDownloader.this).remove(name);
                        // May end the instance if this was the last waiting name.
                        AppDownloader.tryCleanup(AppDownloader.this);
                    }
                }
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1711434612368L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        // The filter needs both this action and this data scheme; intents whose data uses another
        // scheme are not delivered.
        packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, packageFilter);

        downloadReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                long start = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // A missing extra yields -1, which matches no download, so the cursor is empty
                    // and apkPath stays null.
                    long completeId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(completeId);
                    Cursor cursor = null;
                    String apkPath = null;
                    try {
                        cursor = AppDownloader.getDownloadManager(AppDownloader.this).query(query);
                        if (cursor.moveToFirst()) {
                            // Above M the value is read from a column holding a URI string and
                            // reduced to a path with Uri.getPath; at M and below the column value
                            // is used as a file path directly.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                String fileUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (fileUri != null) {
                                    apkPath = Uri.parse(fileUri).getPath();
                                }
                            } else {
                                apkPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        }
                    } catch (Exception e) {
                        // Query failures are only printed; the code still goes on to remove the
                        // name and try cleanup.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // The file is opened only when a path was found, but the pending entry is
                    // cleared either way.
                    if (apkPath != null) {
                        AppActionHelper.openFileWithIntent(apkPath, AppDownloader.getContext(AppDownloader.this));
                    }
                    // Downloads queued without a package name have no entry, so name is null and
                    // the remove below changes nothing. The map entry itself stays until
                    // unregisterAndClear clears it.
                    String name = (String) AppDownloader.getDownloadNames(AppDownloader.this).get(completeId);
                    AppDownloader.getPendingNames(AppDownloader.this).remove(name);
                    AppDownloader.tryCleanup(AppDownloader.this);
                }
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Registered on the application context, like the package receiver, so both are
        // unregistered in unregisterAndClear.
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors let the anonymous receivers and runnables reach private state through
     * the outer instance; each returns the live field itself.
     */
    public static ConcurrentHashMap getDownloadNames(AppDownloader appDownloader) {
        long start = System.currentTimeMillis();
        ConcurrentHashMap<Long, String> concurrentHashMap = appDownloader.downloadNames;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return concurrentHashMap;
    }

    public static void tryCleanup(AppDownloader appDownloader) {
        long start = System.currentTimeMillis();
        appDownloader.cleanupIfIdle();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static List getPendingNames(AppDownloader appDownloader) {
        long start = System.currentTimeMillis();
        List<String> list = appDownloader.pendingNames;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    public static Context getContext(AppDownloader appDownloader) {
        long start = System.currentTimeMillis();
        Context context = appDownloader.context;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return context;
    }

    /**
     * Unregisters both receivers, empties all tracking, then nulls the singleton so getInstance
     * builds a new one on its next call.
     */
    private void unregisterAndClear() {
        long start = System.currentTimeMillis();
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        installNames.clear();
        downloadNames.clear();
        instance = null;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing when no instance exists; otherwise tears it down even if downloads are still
     * pending.
     */
    public static void release() {
        long start = System.currentTimeMillis();
        if (instance != null) {
            instance.unregisterAndClear();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null until the first enqueueDownload has fetched the service.
     */
    public static DownloadManager getDownloadManager(AppDownloader appDownloader) {
        long start = System.currentTimeMillis();
        DownloadManager downloadManager = appDownloader.downloadManager;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return downloadManager;
    }

    /**
     * Both lists must be empty. A download queued without a package name adds nothing to them, so
     * it never keeps the instance alive.
     */
    private void cleanupIfIdle() {
        long start = System.currentTimeMillis();
        if (pendingNames.isEmpty() && installNames.isEmpty()) {
            unregisterAndClear();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static List getInstallNames(AppDownloader appDownloader) {
        long start = System.currentTimeMillis();
        List<String> list = appDownloader.installNames;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    public static void enqueue(AppDownloader appDownloader, String str, String url, String package_, boolean install) {
        long start = System.currentTimeMillis();
        appDownloader.enqueueDownload(str, url, package_, install);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void enqueueDownload(String name, String url, String package_, final boolean install) {
        final String str = name;
        long start = System.currentTimeMillis();
        // The service is fetched lazily on the first enqueue and reused afterwards.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // With a null name the file name is the current time in milliseconds as digits, with
            // the decoded suffix appended when it is not already the ending.
            String sb = name == null ? String.valueOf(System.currentTimeMillis()): name;
            if (!sb.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sb += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            String fileName = sb;
            request.setDestinationInExternalPublicDir(((StorageConfig.StoragePaths) null).logDirPath, fileName);
            // The description is the name, or empty when the name is null, followed by a decoded
            // suffix.
            request.setDescription((name == null ? "" : str) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // This id is the one later delivered in the completion broadcast's extra and looked up
            // in downloadNames.
            long completeId = downloadManager.enqueue(request);
            // Tracking happens only for a non-empty package name; a null or empty one leaves all
            // three collections untouched, so that download is neither launched nor counted for
            // cleanup.
            if (!(TextUtils.isEmpty(package_))) {
                downloadNames.put(completeId, package_);
                pendingNames.add(package_);
                // A package name queued twice appears twice in the lists, and each broadcast
                // removes only one occurrence, so cleanup waits for both.
                if (install) {
                    installNames.add(package_);
                }
            }
        } catch (Exception e) {
            // Any failure while building or enqueuing the request posts a short toast to the main
            // thread, because this method normally runs on the worker thread from downloadAsync.
            // The text begins with the raw name, which becomes the string "null" when no name was
            // given.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    ToastUtils3.makeToast(AppDownloader.getContext(AppDownloader.this), str + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    long costTime = System.currentTimeMillis() - start;
                    if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns at once. Each call starts its own thread, so several calls may reach enqueueDownload
     * in any order, and all of them use this instance even if it is released in the meantime.
     */
    public void downloadAsync(final String name, final String url, final String package_, final boolean install) {
        long start = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                AppDownloader.enqueue(AppDownloader.this, name, url, package_, install);
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).start();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1711434612369L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
