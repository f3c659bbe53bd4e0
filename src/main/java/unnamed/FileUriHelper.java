package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Helper for getting file Uri in different SDK versions
 */
public class FileUriHelper {

    private FileUriHelper() {
    }

    public static void setDataAndType(Intent intent, String type, Uri uri, boolean isWrite) {
        // Grant flags are added only on API 24+, where the Uri from getUri is a content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 临时访问授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    /*
    * 兼容获取 File 的 uri
    * **/
    public static Uri getUri(Context mContext, File apkFile) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileUriHelper.getFileProviderUri(mContext, apkFile);
        } else {
            fileUri = Uri.fromFile(apkFile);
        }
        return fileUri;
    }

    //添加文件访问权限
    public static void addGrantFlags(Intent intent, boolean isWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 临时访问授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    //设置文件访问权限
    public static void setFileDataAndType(Context mContext, Intent intent, String type,File apkFile, boolean isWrite) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(FileUriHelper.getFileProviderUri(mContext, apkFile), type);
            // 临时访问授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), type);
        }
    }

    public static Uri getFileProviderUri(Context context, File file) {
        // The authority is the package name plus a decoded suffix; getUriForFile throws
        // IllegalArgumentException if no provider with that authority is declared or the file lies
        // outside its paths.
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}), file);
        return fileUri;

    }

    public static File createFile(String path, String fileName) {
        File file = new File(path + File.separator + fileName);

        // An existing file is returned unchanged and is never truncated.
        if (!file.exists()) {
            try {
                //按照指定的路径创建文件夹
                File pFile = file.getParentFile();
                if (pFile != null && !pFile.exists()) {
                    // The mkdirs() result is not checked; a failure shows up as an exception from
                    // createNewFile.
                    pFile.mkdirs();
                }
                //在指定的文件夹中创建文件
                file.createNewFile();
            } catch (Exception e) {
                // Failures are only printed, so the returned File may not exist on disk.
                e.printStackTrace();
            }
        }
        return file;
    }
}
