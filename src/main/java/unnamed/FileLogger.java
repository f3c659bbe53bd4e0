/*
 * Appends timestamped log lines to a text file under the Downloads folder, on a single background
 * thread so callers never wait for disk IO. writeLogIfEnabled is the public entry and is gated by
 * a feature flag; it passes the line to writeLogToFile, which uses MediaStore on Android 10 and
 * above and a plain file path on older versions. The file name is fixed once, when the class
 * loads, so each process writes to its own file. MAX_FILE_SIZE decides whether the old content is
 * kept before the new line is added.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件日志写入类
 */
public class FileLogger {
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024; // 最大日志文件大小 512MB
    private static final int BUFFER_SIZE = 512 * 1024;   // 缓冲器大小 512KB
    /**
     * Created lazily on the first write; with a single thread, the writes run in the order they
     * were submitted.
     */
    private static  ExecutorService executor; // 单线程线程池
    /**
     * Computed once at class load, with the current milliseconds placed between two decoded parts.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logDirPath = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.logDirName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 异步写入日志到文件
     *
     * @param tag         日志标签
     * @param level       日志级别
     * @param message     日志消息
     */
    private static void writeLogToFile(String tag, String level, String message) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            // The whole file is rewritten here: the old content is read back and written out again
            // before the new line, so the output stream does not need append mode.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                Uri uri = MediaStoreHelper.insertDownload(fileName, fileName, logDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(uri!=null){
                    ContentResolver resolver = AppActionHelper.getApplication().getContentResolver();
                    InputStreamReader isr=null;
                    OutputStreamWriter osw=null;
                    try {
                        InputStream is = resolver.openInputStream(uri);
                        // available() serves as the size estimate; at or above MAX_FILE_SIZE, or
                        // when reading fails, the old content is not copied and the file starts
                        // over with just the new line.
                        if(is!=null&&is.available()<MAX_FILE_SIZE) {
                            isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // If the output stream cannot be opened, osw stays null and this log line
                        // is dropped without notice.
                        osw = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                    if(osw!=null) {
                        String messageStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatCurrentTime(), tag, level, message);
                        try {
                            // The old content is copied in chunks of up to 512K characters.
                            char[] chars = new char[BUFFER_SIZE];
                            int len=0;
                            if(isr!=null) {
                                while ((len = isr.read(chars)) != -1) {
                                    osw.write(chars, 0, len);
                                }
                            }
                            osw.write(messageStr);
                        }catch (IOException ignored){
                        }finally {
                            if(osw!=null){
                                try {
                                    osw.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if(isr!=null){
                                try {
                                    isr.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }


                }

            } else {
                // Before Android 10, the log file is addressed directly under the external storage
                // root.
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.logDirName+File.separator+fileName);
                // 检查文件是否超过最大限制，如果超过则删除重新创建
                if (logFile.exists() && getFileSize(logFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(logFile);
                }

                // 写入日志到文件
                String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatCurrentTime(), tag, level, message);
                FileIOUtils.writeFileFromString(logFile, logContent, true); // true 表示追加写入
            }
        });
    }

    /**
     * 获取当前时间的格式化字符串
     *
     * @return 获取当前时间戳的格式化字符串
     */
    private static String formatCurrentTime() {
        // A value with fewer than 13 digits is taken as seconds and scaled by 1000, so 1234567890
        // becomes 1234567890000; current millisecond clocks already have 13 digits and pass
        // through unchanged.
        long ts=System.currentTimeMillis();
        if(String.valueOf(ts).length()<13){
            ts*=1000;
        }
        // A new formatter is created on every call, so no instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(ts));
    }



    /**
     * 获取指定文件的大小，单位字节
     *
     * @param file 文件
     * @return 文件大小，单位字节；不是文件时返回 -1
     */
    private static long getFileSize(File file) {
        // Because -1 never exceeds MAX_FILE_SIZE, a path that is not a regular file is never
        // deleted by the size check.
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }


    /**
     * 将日志记录到文件中
     *
     * @param tag         日志标签
     * @param message     日志消息
     */
    public static void writeLogIfEnabled(String tag, String message) {
        // The decoded constant fills the tag slot of writeLogToFile, and the caller's tag fills
        // the level slot.
        if (FeatureFlags.getDeviceInfoEnabled()) {
            writeLogToFile(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
        }
    }
}
