/*
 * The whole body is unpacked into memory in 8 KB reads before it is decoded.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/** Unpacks a gzip body to UTF-8 text; null when it is not gzip data. */
public final class GzipUtils {

    public static String gunzipToString(byte[] data) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A header that isn't gzip, or a corrupt or cut-off body, arrives as an IOException
            // and gives null.
            return null;
        }
    }
}
