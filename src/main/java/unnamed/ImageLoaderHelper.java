/*
 * Configures the Universal Image Loader singleton and shares one set of display options.
 * initImageLoader must run before ImageLoader is used. It installs a disk cache at
 * StorageConfig.StoragePaths.cacheDirPath and a downloader that returns null instead of throwing
 * IOException. Cache file names come from a hash of the URI, plus the URI's last path segment when
 * that segment has an extension. getConfig returns the options built once at class load.
 */
package unnamed;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    /**
     * A single instance, built in the static block, is returned to every caller of getConfig.
     */
    private static final DisplayImageOptions config;

    static {
        // Turns on both the memory and disk caches, so a displayed image can be served again
        // without a new download.
        config = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    // Проверяет, что оба требуемых разрешения выданы
    private static boolean hasPermissions() {
        long _t0 = System.currentTimeMillis();
        // Both checks read the context from AppContextHolder4, so that context must be set first.
        // Because of &&, the second permission is checked only if the first is granted.
        boolean result = (ContextCompat.checkSelfPermission(AppContextHolder4.getContext(), 
                        StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContextHolder4.getContext(), 
                        StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED);
        long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612579L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public static void initImageLoader(Context context) {
        long _t0 = System.currentTimeMillis();
        // The disk cache and the downloader below are fixed into the singleton by this init call.
        // The cache path is handed to FileUtils5 only after init returns.
        ImageLoader
                .getInstance()
                .init(new ImageLoaderConfiguration.Builder(context)
                        .diskCache(
                                new LogFileStore(
                                        new File(StorageConfig.StoragePaths.cacheDirPath),
                                        null,
                                        new HashKeyGenerator()
                                        {
                                            @Override
                                            public String transform(String imageUri) {
                                                long _t0 = System.currentTimeMillis();
                                                String _rv;
                                                // A null or empty URI gets only the decoded string
                                                // as its name, with no hash. The null test comes
                                                // first, before TextUtils.isEmpty.
                                                if (imageUri != null && !TextUtils.isEmpty(imageUri))
                                                {
                                                    Uri uri = Uri.parse(imageUri);
                                                    String fileName = uri.getLastPathSegment();
                                                    if (fileName != null)
                                                    {
                                                        String extension = FileUtils5.getExtensionSafe(fileName);
                                                        // The segment is appended only when a real extension
                                                        // exists apart from the whole name. Otherwise the
                                                        // name falls back to the hash plus the decoded
                                                        // string.
                                                        if (extension != null && !extension.equals(fileName))
                                                        {
                                                            _rv = super.transform(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName; long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612579L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
                                                        }
                                                    }
                                                    // This fallback is used when the URI has no last
                                                    // segment or no usable extension.
                                                    _rv = super.transform(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}); long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612579L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
                                                }
                                                _rv = StringDecoder.decode(new byte[]{}, new byte[]{}); long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612579L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
                                            }
                                        }
                                )
                        )
                        .imageDownloader(new BaseImageDownloader(context) {
                            // Delegates to the default downloader but turns an IOException into a
                            // null stream, so a failed fetch returns no stream instead of
                            // throwing. Unchecked exceptions still propagate.
                            @Override
                            public InputStream getStream(String imageUri, Object extra) throws IOException {
                                long _t0 = System.currentTimeMillis();
                                InputStream _rv;
                                try
                                {
                                    _rv = super.getStream(imageUri, extra);
                                } catch (IOException e)
                                {
                                    _rv = null;long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612579L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
                                }
                                long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612579L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
                            }
                        }).build());
        // Passes the same path that was given to the disk cache above, once the loader has been
        // configured.
        FileUtils5.ensureDirWithMarkerFile(StorageConfig.StoragePaths.cacheDirPath);
        long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612579L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the same shared options object on every call.
     */
    public static DisplayImageOptions getConfig() {
        long _t0 = System.currentTimeMillis();
        {
        DisplayImageOptions _rv = config;long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434612579L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
        
        }
    }
}
