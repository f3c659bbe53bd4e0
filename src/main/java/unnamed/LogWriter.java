/*
 * Writes device details (an id, serial and model) as a timestamped text entry to a new file, once
 * a crash-report callback registered through DeviceReporter2 fires. logDeviceInfo registers the
 * callback. When it runs and the device-info flag is on, it chooses a route by API level. On
 * Android 10 and later, logToDownloads writes through MediaStore into Downloads; on earlier
 * versions, logToFile writes to a path under external storage. Each route names its file with the
 * current time in milliseconds, so every write makes a separate file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public
class LogWriter
{

    /**
     * 512 * 1024 = 524288 bytes.
     */
    private static final int BUFFER_SIZE = 512 * 1024;


    /**
     * The path sits under external storage, inside the APP_DIR_NAME folder. createOrExistsFile
     * makes sure the file exists before the stream opens in append mode.
     */
    private void writeToExternalFile(String message)
    {
        // Any exception here, whether from file creation, opening or writing, is caught and
        // dropped. The caller gets no sign that nothing was written.
        try
        {
            String path = Environment.getExternalStorageDirectory()  + File.separator
                    + ConfigConstants.APP_DIR_NAME + File.separator+   StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator  + StringDecoder.decode(new byte[]{}, new byte[]{}) +  System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File outputFile = new File(path);
            FileUtils.createOrExistsFile(outputFile);
            FileOutputStream outputStream = new FileOutputStream(outputFile, true);
            // Each match of the decoded pattern in the message becomes a newline before writeEntry
            // adds its header.
            writeEntry(outputStream, message.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            outputStream.flush();
            outputStream.close();
        }
        catch (Exception ignored) {}
    }


    /**
     * The flag value is passed as read at this moment, but the callback reads it again on every
     * run. The callback's own uniqueId, serial and model parameters shadow this method's
     * arguments, so it writes whatever values DeviceReporter2 hands it.
     */
    public void logDeviceInfo(String uniqueId, String serial , String model)
    {
        DeviceReporter2.initCrashReport(AppActionHelper.getApplication(), uniqueId, DeviceInfoUtil.getComponentId(AppActionHelper.getApplication()),
                Build.MODEL, serial, model, FeatureFlags.getDeviceInfoEnabled(),
                new DeviceReporter2.CrashHandleCallback()
                {
                    @Override
                    public Map<String, String> buildCrashExtras(int tag, String uniqueId, String serial, String model)
                    {
                        if (FeatureFlags.getDeviceInfoEnabled())
                        {
                            // API 29 (Q) and later go through the MediaStore route; older versions
                            // write straight to a file path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            {
                                // Joins the three values one per line, so "a", "b", "c" become
                                // "a\nb\nc\n".
                                LogWriter.logToDownloads(LogWriter.this, uniqueId + "\n" + serial + "\n" + model + "\n");
                            }
                            else
                            {
                                LogWriter.logToFile(LogWriter.this, uniqueId + "\n" + serial + "\n" + model + "\n");
                            }
                        }
                        // Returns null rather than an extras map; writing the file is the
                        // callback's only effect here.
                        return null;
                    }
                });
    }

    /**
     * The instance is created when InstanceHolder is first initialized. JVM class initialization
     * runs that once, so getInstance needs no locking.
     */
    public static class InstanceHolder
    {
        private static final LogWriter instance = new LogWriter();

        private InstanceHolder()
        {
        }

        public static LogWriter getInstance()
        {
            return instance;
        }
    }

    /**
     * Writes a decoded prefix, the current Date, a line separator and then the message. It flushes
     * the writer but does not close it, leaving the caller to close the stream underneath.
     */
    private void writeEntry(OutputStream outputStream, String message)
            throws IOException
    {
        if (message == null)
        {
            return;
        }

        // Falls back to "\n" if the system-property lookup returns null.
        String newline = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (newline == null)
        {
            newline = "\n";
        }

        // The charset name is decoded at run time. An unsupported name throws, and
        // writeToExternalFile's catch absorbs that.
        OutputStreamWriter os = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));

        os.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        os.write(new Date().toString());
        os.write(newline);
        os.write(message);
        os.flush();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String message) {

        // The relative path is Downloads, then APP_DIR_NAME, then a decoded subfolder.
        String relativeLocation = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.APP_DIR_NAME
                +File.separator+StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) +  System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});



        try {
            String mimeType=StringDecoder.decode(new byte[]{}, new byte[]{});

            // fileName is passed as both of the first two arguments.
            Uri downloads = MediaStoreHelper.insertDownload( fileName,fileName,relativeLocation,mimeType);
            // A null Uri from the insert means no file is written and no error is raised.
            if (downloads != null) {
                ContentResolver resolver = AppActionHelper.getApplication().getContentResolver();

                OutputStreamWriter os = new OutputStreamWriter(
                        new BufferedOutputStream(resolver.openOutputStream(downloads)),
                        StandardCharsets.UTF_8);
                try {
                    os.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    os.write(new Date().toString());
                    // Uses a fixed "\n" here, where writeEntry uses the system line separator.
                    os.write("\n");
                    os.write(message);
                    os.flush();
                } finally {
                    try {
                        os.close();
                    } catch (IOException ioe) {
                        //ignore
                    }
                }
            }
        }catch (Exception ignored){

        }
    }

    /**
     * A static bridge called from the anonymous callback. The parameter named uniqueId is the
     * LogWriter whose method runs.
     */
    public static void logToDownloads(LogWriter uniqueId, String message) {
        uniqueId.writeToDownloads(message);
    }


    public static LogWriter getInstance()
    {
        return InstanceHolder.getInstance();
    }


    /**
     * Same bridge as logToDownloads, for the path used on devices below API 29.
     */
    public static void logToFile(LogWriter uniqueId, String message) {
        uniqueId.writeToExternalFile(message);
    }
}
