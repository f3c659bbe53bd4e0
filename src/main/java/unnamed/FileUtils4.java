/*
 * Static file helpers: one empties or removes a directory tree, and the other copies all bytes
 * from one stream to another and closes both.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils4 {
    /**
     * 递归删除文件夹
     * @param fileOrDirectory 要删除的路径
     * @param deleteAll 是否同时删除该文件夹本身
     */
    public static  void deleteRecursively(String fileOrDirectory, boolean deleteAll) {
        // A null, empty or missing path is ignored. With deleteAll false the recursion also passes
        // false, so for a/b/c.txt only c.txt goes and a and b remain.
        if(TextUtils.isEmpty(fileOrDirectory)) return;
        File file = new File(fileOrDirectory);
        if(!file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) {
            if (child.isDirectory()) {
                deleteRecursively(child.getAbsolutePath(), deleteAll);
            } else {
                child.delete();
            }
        }
        if (deleteAll)
            file.delete();
    }

    /**
     * Copies in 512-byte chunks until read returns -1, then closes both streams, so callers must
     * not reuse them.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[512];
        int bytesRead = 0;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        input.close();
        output.close();
    }
}
