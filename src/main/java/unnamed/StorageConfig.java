/*
 * Defines directory and file-name constants, and builds absolute storage paths from them in
 * StoragePaths. Every name is produced by AES.decrypt when its interface or class is first
 * initialized. StoragePaths nests a base directory under a root path, and places cache, app and
 * log directories under that base, joined with separator. updatePaths moves the root to the app's
 * documents directory when the app both targets and runs on Android R or later without all-files
 * access, then rebuilds the four derived paths. Code that reads or copies these paths before
 * updatePaths runs keeps the external-storage values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/**
 * 存储配置常量
 * 定义文件路径和目录结构
 */
public interface StorageConfig {
    // 基础目录名
    String primaryName = AES.decrypt(new byte[]{}, new byte[]{});

    // 缓存目录名
    String cacheName = AES.decrypt(new byte[]{}, new byte[]{});

    // 应用目录名
    String appDirName = AES.decrypt(new byte[]{}, new byte[]{});

    // 日志目录名
    String logName = AES.decrypt(new byte[]{}, new byte[]{});

    // 路径分隔符
    String separator = ObfuscatedStrings.separator;

    /**
     * 文件名接口
     */
    interface FileNames {
        /**
         * Interface fields are implicitly public static final, so each file name is decrypted
         * once, when FileNames is first initialized, and cannot be reassigned afterwards.
         */
        String configFile = AES.decrypt(new byte[]{}, new byte[]{});
        String logFile = AES.decrypt(new byte[]{}, new byte[]{});
        String crashFile = AES.decrypt(new byte[]{}, new byte[]{});
        String settingsFile = AES.decrypt(new byte[]{}, new byte[]{});
        String userFile = AES.decrypt(new byte[]{}, new byte[]{});
        String tokenFile = AES.decrypt(new byte[]{}, new byte[]{});
        String indexFile = AES.decrypt(new byte[]{}, new byte[]{});
        String historyFile = AES.decrypt(new byte[]{}, new byte[]{});
        String dbFile = AES.decrypt(new byte[]{}, new byte[]{});
        String stateFile = AES.decrypt(new byte[]{}, new byte[]{});
        String manifestFile = AES.decrypt(new byte[]{}, new byte[]{});
        String lockFile = AES.decrypt(new byte[]{}, new byte[]{});
        String checksumFile = AES.decrypt(new byte[]{}, new byte[]{});
        String versionFile = AES.decrypt(new byte[]{}, new byte[]{});
        String sessionFile = AES.decrypt(new byte[]{}, new byte[]{});
        String cookieFile = AES.decrypt(new byte[]{}, new byte[]{});
        String profileFile = AES.decrypt(new byte[]{}, new byte[]{});
        String draftFile = AES.decrypt(new byte[]{}, new byte[]{});
        String tempFile = AES.decrypt(new byte[]{}, new byte[]{});
        String archiveFile = AES.decrypt(new byte[]{}, new byte[]{});
        String journalFile = AES.decrypt(new byte[]{}, new byte[]{});
        String keyFile = AES.decrypt(new byte[]{}, new byte[]{});
        String certFile = AES.decrypt(new byte[]{}, new byte[]{});
        String bookmarkFile = AES.decrypt(new byte[]{}, new byte[]{});
        String queueFile = AES.decrypt(new byte[]{}, new byte[]{});
        String snapshotFile = AES.decrypt(new byte[]{}, new byte[]{});
        String statsFile = AES.decrypt(new byte[]{}, new byte[]{});
        String metaFile = AES.decrypt(new byte[]{}, new byte[]{});
        String pidFile = AES.decrypt(new byte[]{}, new byte[]{});
        String rotateFile = AES.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 目录名接口
     */
    interface DirNames {
        /**
         * As with FileNames, these directory names are fixed constants computed once, when
         * DirNames is first initialized.
         */
        String cacheDir = AES.decrypt(new byte[]{}, new byte[]{});
        String logDir = AES.decrypt(new byte[]{}, new byte[]{});
        String imageDir = AES.decrypt(new byte[]{}, new byte[]{});
        String downloadDir = AES.decrypt(new byte[]{}, new byte[]{});
        String tempDir = AES.decrypt(new byte[]{}, new byte[]{});
        String dataDir = AES.decrypt(new byte[]{}, new byte[]{});
        String exportDir = AES.decrypt(new byte[]{}, new byte[]{});
        String backupDir = AES.decrypt(new byte[]{}, new byte[]{});
        String thumbDir = AES.decrypt(new byte[]{}, new byte[]{});
        String audioDir = AES.decrypt(new byte[]{}, new byte[]{});
        String videoDir = AES.decrypt(new byte[]{}, new byte[]{});
        String fontDir = AES.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 存储路径管理类
     */
    class StoragePaths {
        /**
         * Unlike the interface constants, these path fields are mutable statics, and updatePaths
         * may overwrite them; this initial root is the shared external storage directory.
         */
        public static String rootPath = android.os.Environment.getExternalStorageDirectory().getPath();
        /**
         * Static initializers run in declaration order, so rootPath must stay above this line, or
         * the concatenation would read it as null.
         */
        public static String baseDirPath = rootPath+separator+AES.decrypt(new byte[]{}, new byte[]{});
        public static String cacheDirPath = baseDirPath + separator + AES.decrypt(new byte[]{}, new byte[]{});
        /**
         * The decrypted suffix is appended straight to the package name with no separator, so for
         * a package com.example.app the segment is com.example.app plus the suffix.
         */
        public static String appDirPath = baseDirPath + separator + com.blankj.utilcode.util.AppUtils.getAppPackageName() + AES.decrypt(new byte[]{}, new byte[]{});
        public static String logDirPath = baseDirPath + separator + AES.decrypt(new byte[]{}, new byte[]{});

        /**
         * 在Android R及以上且没有所有文件访问权限时，把各路径改到应用的文档目录下。
         * @param context 应用程序上下文
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void updatePaths(Context context) {
            // 监控耗时
            long startTime = System.currentTimeMillis();
            // 检查运行条件
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !Environment.isExternalStorageManager()) {
                // 使用应用的文档目录（DIRECTORY_DOCUMENTS）
                File docs = FileUtils5.getExternalFilesDirOrInternal(context, Environment.DIRECTORY_DOCUMENTS);
                // Replacing rootPath alone changes nothing else, because the derived paths were
                // concatenated once, during initialization.
                rootPath = docs.getAbsolutePath();
                // 重新构建路径
                baseDirPath = rootPath + separator + AES.decrypt(new byte[]{}, new byte[]{});
                // The three remaining derived paths are rebuilt in the same way, each directly
                // beneath the new baseDirPath.
                cacheDirPath = baseDirPath + separator + AES.decrypt(new byte[]{}, new byte[]{});
                appDirPath = baseDirPath + separator + AppUtils.getAppPackageName() + AES.decrypt(new byte[]{}, new byte[]{});
                logDirPath = baseDirPath + separator + AES.decrypt(new byte[]{}, new byte[]{});
            }
            // Elapsed wall-clock time in milliseconds, covering the permission check and any path
            // rebuilding.
            long costTime = System.currentTimeMillis() - startTime;// 检查是否耗时
            // The message is printed only when the elapsed milliseconds exceed this fixed
            // threshold.
            if(costTime>1711434612561L){// 提示信息
                // Writes the elapsed time, followed by a decrypted text, to standard output rather
                // than to a logger.
                System.out.println( costTime+ AES.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
