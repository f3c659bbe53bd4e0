/*
 * Builds the on-disk locations used for downloaded update packages. getCacheFolder prefers the
 * external cache directory and falls back to internal cache when external storage is unavailable,
 * then appends a decoded subfolder name. getCacheFile and getPersistFile both make sure that
 * folder exists and return a file inside it named by a decoded prefix plus the update's version
 * name, so each version gets its own file.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class ApkCacheFileProvider extends BaseFileProvider {

    /**
     * Returns a folder under external cache, or under internal cache when getExternalCacheDir
     * returns null; it does not create it.
     */
    private File getCacheFolder() {
        Context context = AppContextHolder3.getInstance().getContext();
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return new File(externalCacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getCacheFile(UpdateInfo updateInfo) {
        File cacheFolder = getCacheFolder();
        // getCacheFolder is called again here, which yields a second File with the same path;
        // mkdirs below then creates any missing parents.
        FileUtils5.ensureDirectory(getCacheFolder().getAbsolutePath());
        cacheFolder.mkdirs();
        // The version name keeps files for different releases apart, e.g. version "2.1.0" gets the
        // decoded prefix followed by "2.1.0".
        return new File(cacheFolder, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getVersionName());
    }

    @Override
    public File getPersistFile(UpdateInfo updateInfo) {
        File cacheFolder = getCacheFolder();
        FileUtils5.ensureDirectory(getCacheFolder().getAbsolutePath());
        cacheFolder.mkdirs();
        return new File(cacheFolder, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getVersionName());
    }
}
