/*
 * Measures, formats and clears the app's cache, using both the file system and Glide's caches.
 * getCacheSize walks a subdirectory of the cache dir with getDirSize, then passes the byte total
 * to formatFileSize. clearAllCache deletes that same subdirectory through deleteRecursive. The
 * Glide methods choose threads by checking whether the caller is on the main looper.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager2 {
    /**
     * 获取文件目录大小
     */
    private long getDirSize(File dir) throws Exception {
        // Declared to throw, but any exception is caught and printed, so a partial sum is
        // returned.
        long result = 0;
        try {
            File[] children = dir.listFiles();
            // listFiles returns null for a missing path or one that is not a directory, so these
            // count as 0 bytes.
            if (children == null) {
                return 0;
            }
            for (File child : children) {
                result += child.isDirectory() ? getDirSize(child) : child.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 递归删除文件目录或文件
     *
     * @param path          要删除的目录或文件
     * @param deleteCurrent 是否删除目录本身
     * @return 是否删除成功
     */
    private boolean deleteRecursive(String path, boolean deleteCurrent) {
        try {
            File file = new File(path);
            // listFiles may return null here; the loop then throws, and the catch turns that into
            // a false return.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    deleteRecursive(f.getAbsolutePath(), true);
                }
            }
            // With deleteCurrent false, only the children are removed and the top path is kept.
            if (!deleteCurrent) {
                return true;
            }
            // 目录此时为空，可以删除
            if (!file.isDirectory()) {
                file.delete();
            } else if (file.listFiles().length == 0) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    private static String formatFileSize(double size) {
        // The size is divided by 1024 until it drops below 1. For example, 1536 bytes gives 1.5
        // KB, which is under 1 MB, so the result is "1.50" plus the KB suffix, rounded half-up to
        // two places.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {
        // Any failure, including in path building, returns a fixed fallback string instead of a
        // size.
        try {
            return formatFileSize(getDirSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + StringDecoder.decode(new byte[]{},
                    new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * 清除缓存
     */
    public boolean clearDiskCache2(Application application) {

        try {
            // Glide's disk cache clearing must run off the main thread, so on the main thread it
            // is moved to a new thread.
            if (Looper.myLooper() == Looper.getMainLooper()) { //判断是不是主线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            // On the main thread this returns true before the background clearing has finished.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's memory clearing must run on the main thread; called from any other thread,
            // nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) { //判断是不是主线程
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除缓存
     */
    public boolean clearAllCache(Application application) {
        // Removes the same subdirectory that getCacheSize measures, including the directory
        // itself.
        return deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }
}
