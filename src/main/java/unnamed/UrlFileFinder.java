/*
 * Finds a file under a directory tree whose name ends the path of a URL. It is a lazily created
 * singleton with no state of its own.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 在现有路径下检查是否有对应aim file的url的文件
 */
public class UrlFileFinder {
    private static volatile UrlFileFinder INSTANCE = null;

    /**
     * Double-checked locking: the volatile field lets threads see a fully built instance without
     * taking the lock once it exists.
     */
    public static UrlFileFinder getInstance() {
        if (INSTANCE == null) {
            synchronized (UrlFileFinder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UrlFileFinder();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Searches depth first in listFiles order, which is unsorted, and returns the first match; it
     * returns null if none is found. The match is a plain suffix test: for the path
     * "img/cover.jpg", a file named "cover.jpg" matches, and so does one named "over.jpg".
     */
    public File findFileByUrl(File parentFile, String url) {
        File matchingFile = null;
        String urlPath = getUrlPath(url);
        if (parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();
            for (File subFile : files) {
                if (subFile.isDirectory()) {
                    matchingFile = findFileByUrl(subFile, url);
                    if (matchingFile != null) {
                        return matchingFile;
                    }
                } else {
                    if (urlPath.endsWith(subFile.getName())) {
                        return subFile;
                    }
                }
            }
        } else {
            // A plain file passed as the root is tested against the path itself.
            if (urlPath.endsWith(parentFile.getName())) {
                return parentFile;
            }
        }
        return matchingFile;
    }

    public String getUrlPath(String url) {
        String path = "";
        try {
            URL coverUrl = new URL(url);
            path = coverUrl.getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

}
