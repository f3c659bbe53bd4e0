/*
 * Reads a cached HTTP response body from disk. Entries are keyed by the MD5 hex digest of the URL,
 * with headers stored in the file with suffix .0 and the body in the file with suffix .1. The
 * header file is scanned for a gzip Content-Encoding, and the body is returned either as a raw
 * file stream or wrapped in an Okio GzipSource, which decompresses it as it is read.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class HttpCache {
    private static final int FLAG_GZIP = 1;
    private static final int FLAG_PLAIN = 0;

    /**
     * 打开以 url 的 md5 命名的缓存文件
     *
     * *.0是响应头信息
     * *.1是响应内容
     *
     * 如果响应头信息中存在 gzip，那么使用 GzipSource 解压。
     *
     * @return 响应内容的输入流，缓存不存在或读取失败时为 null
     */
    public static InputStream openCacheStream(File cacheDir,String url) {
        // A null or empty url returns null before any file is touched.
        if(TextUtils.isEmpty(url)){return null;}

        // The hex form of an MD5 digest is always 32 lowercase characters, so both cache file
        // names have that 32-character prefix.
        String hash = ByteString.encodeUtf8(url.toString()).md5().hex();
        int flageContentEncode = FLAG_PLAIN;
        File headerFile = new File(cacheDir.getAbsolutePath(), hash + ".0");
        File bodyFile = new File(cacheDir.getAbsolutePath(), hash + ".1");

        // Both files must exist; if either one is missing the method returns null.
        if(headerFile.exists() && bodyFile.exists()) {
            BufferedReader localBufferedReader = null;
            try {
                localBufferedReader = new BufferedReader(new FileReader(headerFile), 1024);
                String line = null;
                while ((line = localBufferedReader.readLine()) != null) {
                    // Only a line that contains both Content-Encoding and gzip switches to gzip
                    // mode, and the scan stops at the first such line.
                    if (line.contains("Content-Encoding"))
                        if (line.contains("gzip")) {
                            flageContentEncode = FLAG_GZIP;
                            break;
                        }
                }
                FileInputStream inputStream = new FileInputStream(bodyFile);
                // A plain body is returned as the raw file stream, and the caller owns it and must
                // close it.
                if (flageContentEncode == FLAG_PLAIN)
                    return inputStream;
                // Okio opens bodyFile itself, so the returned stream decompresses gzip bytes as
                // they are read.
                Source source = Okio.source(bodyFile);
                BufferedSource buffer = Okio.buffer(new GzipSource(source));
                return buffer.inputStream();
            } catch (Exception e) {
                // Any exception, such as a read error on either file, is printed and the method
                // then falls through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }
}
