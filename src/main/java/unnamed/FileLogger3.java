/*
 * Appends log lines to a per-instance file on an IO thread. The constructor fixes the file name
 * and substitutes a decoded default when the given name is null or empty. writeLog queues a task
 * that gets the Application from the AdService component, resolves the log directory, deletes the
 * file once it exceeds MAX_FILE_SIZE, and then appends the line with a newline. Nothing is written
 * when the Application is unavailable. The task's cancel, fail and success callbacks do no logging
 * work, so write errors do not reach the caller.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * <pre>
 *   desc   : 日志工具辅助类
 * </pre>
 */
public class FileLogger3 {

    private static final String LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 256 MiB: 1024 * 1024 * 256 = 268,435,456 bytes; a file strictly larger than this is deleted
     * before the next append.
     */
    private static final long MAX_FILE_SIZE = 1024L * 1024L * 256L;
    /**
     * The file name inside the log directory, fixed at construction and read through getDirName.
     */
    private final String dirName;

    /**
     * 构造函数
     *
     * @param dirName 日志文件名
     */
    public FileLogger3(@Nullable String dirName) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the decoded
        // default name.
        if (TextUtils.isEmpty(dirName)) {
            this.dirName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            this.dirName = dirName;
        }
    }


    /**
     * A static accessor that takes an instance; writeLog calls it with this logger to name the
     * file.
     */
    public static String getDirName(FileLogger3 fileLogger) {
        long movieName = System.currentTimeMillis();
        String newDirName = fileLogger.dirName;
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612596L){
            System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newDirName;
    }

    /**
     * 输出日志
     *
     * @param logStr 日志内容
     */
    public void writeLog(final String logStr) {
        long movieName = System.currentTimeMillis();
        // The write runs as an IO task, so writeLog returns without waiting for the line to reach
        // the file.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

            @Override
            public void onCancel() {
                long movieName = System.currentTimeMillis();
                long newMovieName = System.currentTimeMillis() - movieName;
                if (newMovieName>1711434612596L){
                    System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long movieName = System.currentTimeMillis();
                long newMovieName = System.currentTimeMillis() - movieName;
                if (newMovieName>1711434612596L){
                    System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long movieName = System.currentTimeMillis();
                long newMovieName = System.currentTimeMillis() - movieName;
                if (newMovieName>1711434612596L){
                    System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public Object doInBackground() throws Throwable {
                long movieName = System.currentTimeMillis();
                Application app = ComponentRegistry.get(AdService.class).getApplication();
                // Without an Application there is no directory to resolve, so the line is dropped
                // and the task returns null.
                if (app == null) {
                    long newMovieName = System.currentTimeMillis() - movieName;
                    if (newMovieName>1711434612596L){
                        System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                //获取日志目录
                File logFileDir = FileUtils5.getExternalFilesDirOrInternal(app,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                //getDirName方法获取这个工具类的当前日志来源，然后创建对应的日志文件
                File logFile = new File(logFileDir, FileLogger3.this.getDirName(FileLogger3.this));

                //如果日志文件存在，且文件大小超过了256M的大小，就删除对应文件
                long logFileSize = FileUtils5.getFileSize(logFile);
                // The size is checked before writing, so a file at 268,435,457 bytes is deleted
                // and this line starts a fresh file.
                if (logFile.exists() && logFileSize > MAX_FILE_SIZE) {
                    FileUtils5.deleteFileQuietly(logFile.getPath());
                }

                //把logStr写入对应的日志里面去
                FileIOUtils.writeFileFromString(logFile, logStr + "\n", true);
                long newMovieName = System.currentTimeMillis() - movieName;
                if (newMovieName>1711434612596L){
                    System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // This null result is what onSuccess receives, and onSuccess makes no use of it.
                return null;
            }
        });
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612596L){
            System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
