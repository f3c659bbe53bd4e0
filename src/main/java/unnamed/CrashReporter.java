/*
 * Captures uncaught exceptions and writes each one to a timestamped properties file under external
 * storage. The file holds package, build, storage, memory and custom key-value details. install()
 * must run first: it stores the previous default handler and the Context that device collection,
 * file listing and restart use. On a crash, uncaughtException() restores the previous handler and
 * runs reportException(), which collects details, renders the stack trace and calls saveReport().
 * It then passes the crash on in SILENT mode or logs it and restarts the process. Marker flags set
 * during saveReport() decide whether reportException() calls onReportSent() afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Single shared reporter whose reportProperties object is reused and never cleared, so keys from
 * one report, including the state key set by reportSilently(), are still present in later reports.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getInstance() and kept for the life of the process.
     */
    private static CrashReporter instance;

    /**
     * Each key, marker and message below is decoded once, when the class loads.
     */
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String versionNameKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String versionCodeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String pendingKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String packageNameKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String filesDirKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String modelKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String osVersionKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String boardKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String brandKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String deviceKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String displayKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String fingerprintKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String hostKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String idKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String modelAliasKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String productKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String tagsKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String timeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String typeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String userKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String totalStorageKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String availableStorageKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String customDataKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String stackTraceKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String primaryMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String secondaryMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String fallbackMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String extraInfoKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String densityKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String maxMemoryKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String reservedKeyA = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String stateKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final int maxRetryCount = 5;

    /**
     * Put in front of the file name by saveReport() only when the state key is present, and
     * checked by allHavePrefix().
     */
    public static final String reportFilePrefix = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Ends every name saveReport() builds.
     */
    public static final String reportFileSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String reservedKeyB = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Static, so it is shared across instances; set by setReportUri() and read by uploadReport(),
     * which needs it set first.
     */
    private static Uri reportUri;

    /**
     * Handler that was the default before install(); stays null if install() never ran.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    /**
     * Holds one report's entries; collectDeviceInfo(), reportException() and reportSilently() add
     * entries, and saveReport() writes them out.
     */
    private Properties reportProperties = new Properties();

    /**
     * Formatted into one string under customDataKey at each reportException() call.
     */
    public Map<String, String> customData = new HashMap<String, String>();

    private ReportingInteractionMode reportingMode = ReportingInteractionMode.SILENT;

    private Bundle extras = new Bundle();

    /**
     * Cached by getReportDirPath() on first use, so later changes to the configured app directory
     * are not picked up.
     */
    private String reportDirPath = null;

    /**
     * Both flags are cleared by reportException() before saveReport() may set one of them.
     */
    private boolean primaryMarkerFound = false;

    private boolean fallbackMarkerFound = false;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Builds the path from the report directory, the prefix when a state entry exists, a decoded
     * piece, the current millis and the suffix. It writes every property there and returns the
     * path, or null when any step throws.
     */
    private String saveReport() {
        try {
            AppLog2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));

            long now = System.currentTimeMillis();
            String state = reportProperties.getProperty(stateKey);
            String reportDirPath = getReportDirPath();
            String reportFile = reportDirPath + (state != null ? reportFilePrefix : "") + StringDecoder.decode(new byte[] {}, new byte[] {}) + now + reportFileSuffix;

            File reportFileObj = new File(reportFile);
            // Opened in append mode, so a file that already has the same name is added to rather
            // than replaced.
            FileOutputStream outputStream = new FileOutputStream(reportFileObj, true);
            AppLog2.info(logTag, reportFile, this);

            // props is the same object as reportProperties, so the cleaned trace set below
            // replaces the stored one for later reports too.
            Properties props = reportProperties;
            String key = stackTraceKey;
            // reportException() sets this entry before calling here; if it were missing,
            // contains() would throw and the method would return null.
            String stackTrace = props.getProperty(key);

            // Remember which markers the stack trace contains; a hit suppresses the follow-up callback
            if (stackTrace.contains(primaryMarker) && stackTrace.contains(secondaryMarker)) {
                primaryMarkerFound = true;
            } else if (stackTrace.contains(fallbackMarker)) {
                fallbackMarkerFound = true;
            }

            // The decoded pattern is applied as a regular expression, and every match becomes a
            // newline.
            String cleanedStackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), "\n");
            props.setProperty(key, cleanedStackTrace);

            storeProperties(outputStream, reportProperties);
            outputStream.flush();
            outputStream.close();

            return reportFile;

        } catch (Exception e) {
            AppLog2.error(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
            return null;
        }
    }

    private void processReportFile(Context context, String reportPath) {
        FileUtils5.readFileText(reportPath);
        FileUtils5.getFileNameFromPath(reportPath);
    }

    /**
     * Total bytes of the data partition as block count times block size; for example, 1000 blocks
     * of 4096 bytes give 4,096,000. The int block size widens to long before multiplying.
     */
    public static long getTotalStorageSize() {
        File dataDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        long blockSize = statFs.getBlockSize();
        long totalBlocks = (long) statFs.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Inner thread that shares the outer reporter's context; run() hands reportPath to
     * processReportFile() and logs any exception instead of letting it escape the thread.
     */
    public final class SendReportThread extends Thread {
        private String fileName = null;
        private String reportPath = null;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * Fills the outer context only while it is still null, so it never replaces the one set by
         * install().
         */
        public void initContext(Context context) {
            if (CrashReporter.this.context == null) {
                CrashReporter.this.context = context;
            }
        }

        public void setReportPath(String reportPath) {
            this.reportPath = reportPath;
        }

        @Override
        public void run() {
            try {
                CrashReporter.this.processReportFile(CrashReporter.this.context, reportPath);
            } catch (Exception e) {
                AppLog2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), "", this);
            }
        }
    }

    /**
     * Resolves each listed name against the internal files directory; when listReportFiles()
     * returns null, nothing is deleted.
     */
    public void deleteReportFiles() {
        String[] reportFiles = listReportFiles();
        if (reportFiles != null) {
            for (String fileName : reportFiles) {
                new File(context.getFilesDir(), fileName).delete();
            }
        }
    }

    // Writes a header line with the current date, then every property as key=value on its own line
    public synchronized void storeProperties(OutputStream outStream,
                                             Properties properties) throws IOException {
        // A null Properties writes nothing at all, not even the header.
        if (properties == null) {
            return;
        }

        // Uses the system line separator named by the decoded key, and falls back to a plain
        // newline when it is absent.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        // One builder is reused for every entry and emptied with setLength(0) after each write.
        StringBuilder stringBuilder = new StringBuilder(200);
        // The charset name is decoded here; a name the runtime does not support throws
        // UnsupportedEncodingException to the caller.
        OutputStreamWriter writer = new OutputStreamWriter(outStream, StringDecoder.decode(new byte[] {}, new byte[] {}));

        writer.write(StringDecoder.decode(new byte[] {}, new byte[] {}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);

        // Entries come out in Hashtable iteration order, not insertion order. A key or value that
        // is not a String would throw ClassCastException.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            stringBuilder.append((String) entry.getKey());
            stringBuilder.append('=');
            stringBuilder.append((String) entry.getValue());
            stringBuilder.append(lineSeparator);
            writer.write(stringBuilder.toString());
            stringBuilder.setLength(0);
        }

        // Flushes but leaves the stream open; saveReport() closes it.
        writer.flush();
    }

    /**
     * Adds three fixed form entries, builds the target URL from reportUri and posts every property
     * as a form. A reportUri that is null or not a valid URL makes this throw before anything is
     * sent.
     */
    private static void uploadReport(Context context, Properties reportProperties)
            throws UnsupportedEncodingException, IOException,
            KeyManagementException, NoSuchAlgorithmException {
        reportProperties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        reportProperties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        reportProperties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        URL url = new URL(reportUri.toString());
        AppLog2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + url.toString());

        HttpPostClient.postForm(reportProperties, url);
    }

    /**
     * Joins each entry as key, decoded separator, value and newline; an empty map gives an empty
     * string.
     */
    private String formatCustomData() {
        String customDataStr = "";
        for (Map.Entry<String, String> entry : customData.entrySet()) {
            customDataStr += entry.getKey() + StringDecoder.decode(new byte[] {}, new byte[] {}) + entry.getValue() + "\n";
        }
        return customDataStr;
    }

    /**
     * Same calculation as getTotalStorageSize() but with the blocks free to the app, so the result
     * is never larger than the total.
     */
    public static long getAvailableStorageSize() {
        File dataDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = (long) statFs.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Any exception is logged and the keys not yet put are skipped, so a failure part way through
     * leaves a partial set. Values from an earlier call stay for keys not reached.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            if (packageInfo != null) {
                // A null versionName is replaced by a decoded default, because Properties cannot
                // hold null values.
                String versionName = packageInfo.versionName == null ?
                        StringDecoder.decode(new byte[] {}, new byte[] {}) : packageInfo.versionName;
                reportProperties.put(versionNameKey, versionName);
                reportProperties.put(versionCodeKey, "" + packageInfo.versionCode);
            } else {
                // The package name put just below replaces this value, because both use
                // packageNameKey.
                reportProperties.put(packageNameKey, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            reportProperties.put(packageNameKey, context.getPackageName());
            reportProperties.put(modelKey, Build.MODEL);
            reportProperties.put(osVersionKey, Build.VERSION.RELEASE);
            reportProperties.put(boardKey, Build.BOARD);
            reportProperties.put(brandKey, Build.BRAND);
            reportProperties.put(deviceKey, Build.DEVICE);
            reportProperties.put(displayKey, Build.DISPLAY);
            reportProperties.put(fingerprintKey, Build.FINGERPRINT);
            reportProperties.put(hostKey, Build.HOST);
            reportProperties.put(idKey, Build.ID);
            reportProperties.put(modelAliasKey, Build.MODEL);

            // The product entry joins Build.PRODUCT, two decoded pieces and the version code from
            // AppUtils3.
            int versionCode = AppUtils3.getVersionCode(context, context.getPackageName());
            reportProperties.put(productKey, Build.PRODUCT + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + versionCode);

            reportProperties.put(tagsKey, Build.TAGS);
            reportProperties.put(timeKey, "" + Build.TIME);
            reportProperties.put(typeKey, Build.TYPE);
            reportProperties.put(userKey, Build.USER);
            reportProperties.put(totalStorageKey, "" + getTotalStorageSize());
            reportProperties.put(availableStorageKey, "" + getAvailableStorageSize());
            reportProperties.put(filesDirKey, context.getFilesDir().getAbsolutePath());

            // Built from the context field rather than the parameter; reportException() passes
            // that same field, so both are the same object there.
            ProcessMemory memInfo = new ProcessMemory(this.context);
            String memDescription = memInfo.describeMemory();
            if (memDescription != null) {
                reportProperties.put(extraInfoKey, memDescription);
            } else {
                reportProperties.put(extraInfoKey, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            reportProperties.put(densityKey, String.valueOf(context.getResources().getDisplayMetrics().density));
            // Max heap in whole MiB by integer division plus a decoded suffix; for example,
            // 268435456 bytes gives 256.
            reportProperties.put(maxMemoryKey, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024L / 1024L))
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));

        } catch (Exception e) {
            AppLog2.error(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
        }
    }

    /**
     * External storage root, decoded piece, configured app directory, and two more decoded pieces;
     * the folder is created on first call if missing, and the result of mkdirs() is not checked.
     */
    private String getReportDirPath() {
        if (reportDirPath == null) {
            reportDirPath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {}, new byte[] {});
            String appDir = AppContextProvider.getInstance().getConfig().getAppDir();
            reportDirPath += appDir + StringDecoder.decode(new byte[] {}, new byte[] {});
            reportDirPath += StringDecoder.decode(new byte[] {}, new byte[] {});

            File reportDir = new File(reportDirPath);
            if (!reportDir.exists()) {
                reportDir.mkdirs();
            }
        }
        return reportDirPath;
    }

    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * Steps run in a fixed order: device details, custom data, stack trace, flag reset, save, then
     * the optional onReportSent() callback.
     */
    public void reportException(Throwable throwable, ReportingInteractionMode mode) {
        // A null mode falls back to the configured reportingMode, whose default is SILENT.
        if (mode == null) {
            mode = this.reportingMode;
        }

        // A null throwable is replaced by a fresh Exception, so the trace code below always has an
        // object.
        if (throwable == null) {
            throwable = new Exception(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        collectDeviceInfo(context);

        reportProperties.put(customDataKey, formatCustomData());

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        // A null message is appended as the text null, since Writer.append writes that for a null
        // sequence.
        printWriter.append(throwable.getMessage());
        throwable.printStackTrace(printWriter);
        AppLog2.getStackTraceString(throwable);

        // printStackTrace() already prints Caused by sections, so each cause's trace appears there
        // and again from this loop.
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }

        reportProperties.put(stackTraceKey, stringWriter.toString());
        printWriter.close();

        // Cleared before saving so the flags reflect only the trace of this report.
        this.primaryMarkerFound = false;
        this.fallbackMarkerFound = false;

        String filePath = saveReport();
        AppLog2.info(logTag, filePath, this);

        // The callback runs only when no marker matched and the mode is SILENT or TOAST. It also
        // runs when saveReport() failed, because the flags then stay false.
        if (!this.primaryMarkerFound && !this.fallbackMarkerFound) {
            if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST) {
                onReportSent(context, null);
            } else if (mode == ReportingInteractionMode.NOTIFICATION) {
            }
        }
    }

    /**
     * Does nothing if install() never stored a previous handler.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }

    public void setReportingMode(ReportingInteractionMode mode) {
        this.reportingMode = mode;
    }

    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    public void onReportSent(Context context, String report) {
    }

    /**
     * Starts a new SendReportThread whose name and path fields stay null.
     */
    public void startSendThread() {
        SendReportThread sendThread = new SendReportThread();
        sendThread.start();
    }

    /**
     * Looks only in the app's internal files directory, and returns null when there is no context
     * or no such directory.
     */
    public String[] listReportFiles() {
        if (this.context == null) {
            return null;
        }

        File filesDir = this.context.getFilesDir();
        if (filesDir == null) {
            return null;
        }

        String[] reportFiles = filesDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename != null) {
                    // Keeps only names ending with the decoded suffix; null names are rejected.
                    return filename.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        });

        return reportFiles;
    }

    public void putCustomData(String key, String value) {
        this.customData.put(key, value);
    }

    public void handleException(Throwable exception) {
        reportException(exception, this.reportingMode);
    }

    /**
     * The state entry makes saveReport() put reportFilePrefix on this file name. The entry stays
     * in reportProperties, so later reports get the prefix too.
     */
    public void reportSilently(Throwable exception) {
        reportProperties.put(stateKey, StringDecoder.decode(new byte[] {}, new byte[] {}));
        reportException(exception, ReportingInteractionMode.SILENT);
    }

    /**
     * An empty array gives true; a null array or a null element throws NullPointerException.
     */
    public boolean allHavePrefix(String[] filenames) {
        for (String filename : filenames) {
            if (!filename.startsWith(reportFilePrefix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the current default before replacing it so restoreDefaultHandler() can reinstate it; a
     * second call would store this reporter as its own previous handler.
     */
    public void install(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // Restored first so any later uncaught exception on any thread goes to the previous
            // handler instead of back into this reporter. Any exception thrown while reporting is
            // swallowed, so the steps below still run.
            restoreDefaultHandler();
            handleException(throwable);
        } catch (Exception e) {
        }

        if (this.reportingMode == ReportingInteractionMode.TOAST) {
            try {
                // In TOAST mode the crashing thread waits 4000 ms before continuing; an
                // interruption is logged and the method carries on.
                Thread.sleep(4000L);
            } catch (InterruptedException e) {
                AppLog2.error(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
            }
        }

        if (this.reportingMode == ReportingInteractionMode.SILENT) {
            // SILENT mode hands the crash to the previous handler, which must be non-null here, so
            // install() must have captured one.
            this.defaultHandler.uncaughtException(thread, throwable);
        } else {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            try {
                // Other modes log the app's label with the exception message; if the label lookup
                // fails, that failure is logged instead, and the restart below still runs.
                PackageManager pm = context.getPackageManager();
                CharSequence appName = pm.getApplicationInfo(context.getPackageName(), 0).loadLabel(pm);
                AppLog2.error(logTag, appName + StringDecoder.decode(new byte[] {}, new byte[] {}) + throwable.getMessage(), throwable);
            } catch (PackageManager.NameNotFoundException e) {
                AppLog2.error(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
            } finally {
                // Always restart the process when not in silent mode
                int myPid = android.os.Process.myPid();
                AppLog2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + myPid, this);
                ProcessPhoenix.restartProcess(context);
            }
        }
    }
}
