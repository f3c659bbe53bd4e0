/*
 * Compresses and inflates whole byte arrays in one call, working through a 4096-byte buffer into a
 * growing output stream. Each call creates and ends its own Deflater or Inflater, so the methods
 * keep no shared state.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** zlib compression of request fields and sign data. */
public final class Compressor {

    public static byte[] compress(byte[] data, int level) {
        // Deflater accepts levels 0 to 9 or -1 for its default; any other level makes the
        // constructor throw IllegalArgumentException.
        Deflater deflater = new Deflater(level);
        deflater.setInput(data);
        // finish marks the input as complete; without it, finished() never turns true and the loop
        // below would not end.
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) out.write(buf, 0, deflater.deflate(buf));
        // end releases the native zlib memory at once instead of waiting for collection.
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!inflater.finished()) {
            int n;
            // Corrupt input ends the inflater and is rethrown as an unchecked
            // IllegalArgumentException.
            try { n = inflater.inflate(buf); } catch (DataFormatException e) { inflater.end(); throw new IllegalArgumentException(e); }
            // Truncated data, or data that needs a preset dictionary, returns whatever was
            // inflated so far instead of looping forever.
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
            out.write(buf, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }
}
