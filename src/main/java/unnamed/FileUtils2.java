/*
 * Recursively sums file lengths under a directory; paths that are missing, unreadable or not
 * directories count as zero.
 */
package unnamed;

import java.io.File;

public class FileUtils2 {
    public static long getDirectorySize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) return 0;
        for (File file : files) {
            if (file.isDirectory()) {
                size += getDirectorySize(file);
            } else {
                size += file.length();
            }
        }
        return size;
    }
}
