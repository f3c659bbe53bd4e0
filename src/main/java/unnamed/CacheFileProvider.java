/*
 * Provides version-named files inside a named folder under the app's external cache directory, or
 * under the internal cache directory when external storage is unavailable. Both getters build the
 * folder path, queue a background deletion of every other plain file in it, create the folder and
 * return a File named for the version. The two getters differ only in the name they build from the
 * version.
 */
package unnamed;

import java.io.File;

public class CacheFileProvider extends BaseFileProvider {
    private final String cacheName;

    public CacheFileProvider(String cacheName) {
        this.cacheName = cacheName;
    }

    // Removes every other plain file in the cache dir in the background, keeping only fileName.
    private File prepareCacheDir(final String fileName) {
        File cacheDir = externalCacheDirFor(this.cacheName);
        // The cleanup is queued rather than run inline, so the directory is returned and used
        // while deletion may still be in progress. Subdirectories are never touched.
        BackgroundExecutor.getInstance().execute(() -> {
            File[] files = cacheDir.listFiles();
            // listFiles returns null when the directory does not exist yet, as on the very first
            // call before mkdirs, so there is nothing to clean.
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory() && !file.getName().equals(fileName)) {
                        file.delete();
                    }
                }
            }
        });
        return cacheDir;
    }

    public static String fileNameFor(String versionName) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + versionName;
    }

    public static File externalCacheDirFor(String cacheName) {
        File externalCacheDir = AppActionHelper.getApplication().getExternalCacheDir();
        // Falls back to internal cache storage when external storage is not available.
        if (externalCacheDir == null) {
            externalCacheDir = AppActionHelper.getApplication().getCacheDir();
        }
        // The folder is cacheName as a child of the cache root path joined with a decoded segment.
        return new File(externalCacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{},
                new byte[]{}), cacheName);
    }

    public static String dirNameFor(String name) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + name;

    }

    @Override
    public File getCacheFile(UpdateInfo updateInfo) {
        File prepareCacheDir = prepareCacheDir(fileNameFor(updateInfo.getVersionName()));
        // mkdirs runs after the cleanup was queued, so a missing directory is created here and not
        // by the cleanup task.
        prepareCacheDir.mkdirs();
        return new File(prepareCacheDir, fileNameFor(updateInfo.getVersionName()));
    }

    @Override
    public File getPersistFile(UpdateInfo updateInfo) {
        // Spares only the dirNameFor name, so this call may delete a plain file kept by
        // getCacheFile for the same version.
        File prepareCacheDir = prepareCacheDir(dirNameFor(updateInfo.getVersionName()));
        prepareCacheDir.mkdirs();
        return new File(prepareCacheDir, dirNameFor(updateInfo.getVersionName()));
    }
}
