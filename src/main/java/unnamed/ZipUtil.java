/*
 * Converts strings to and from compressed bytes, using either ZIP archives with a single entry or
 * raw Deflater and Inflater streams. The methods pair up: unzipToString reads what zipString
 * writes, and inflateToString reads what deflateToBytes writes when both get the same nowrap flag.
 * Failures print a stack trace and return null instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /**
     * Decoded once at class initialization and used for every text encode and decode. An
     * unsupported name makes those calls throw UnsupportedEncodingException, which each method
     * catches.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null or empty content returns null, and so does an IOException while writing the entry.
     */
    public static byte[] zipString(String content) {
        if (TextUtils.isEmpty(content))
            return null;

        ByteArrayOutputStream ba_byte_o_s = null;
        ZipOutputStream zi_o_s = null;
        try {
            ba_byte_o_s = new ByteArrayOutputStream();
            zi_o_s = new ZipOutputStream(ba_byte_o_s);
            ZipEntry zi_e = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zi_o_s.putNextEntry(zi_e);
            zi_o_s.write(content.getBytes(CHARSET));
            zi_o_s.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zi_o_s != null) {
                try {
                    zi_o_s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // read after close so the archive is complete
        return ba_byte_o_s.toByteArray();
    }

    public static String unzipToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // Stays null unless the whole entry is read and decoded, so any IOException makes the
        // method return null.
        String result = null;
        ZipInputStream zi_p_i_s = null;
        ByteArrayInputStream b_a_i_s = null;
        ByteArrayOutputStream byte_a_o_s = null;
        try {
            byte_a_o_s = new ByteArrayOutputStream();
            b_a_i_s = new ByteArrayInputStream(bytes);
            zi_p_i_s = new ZipInputStream(b_a_i_s);

            // Positions the stream at the first entry. Only that entry's bytes are read, and any
            // later entries are ignored.
            zi_p_i_s.getNextEntry();
            byte[] buffer = new byte[1024];
            int offset = 0;
            // read returns how many bytes it filled, up to 1024, and -1 at the end of the entry.
            // Only that count is copied, so stale bytes in the buffer never reach the result.
            while ((offset = zi_p_i_s.read(buffer)) != -1) {
                byte_a_o_s.write(buffer, 0, offset);
            }
            result = byte_a_o_s.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zi_p_i_s != null) {
                try {
                    zi_p_i_s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (b_a_i_s != null) {
                try {
                    b_a_i_s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byte_a_o_s != null) {
                try {
                    byte_a_o_s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String inflateToString(byte[] data, int offset, boolean nowrap) {
        if (data == null) {
            return null;
        }
        try {
            // With nowrap true, the Inflater expects raw deflate data without the zlib header and
            // checksum, so the flag must match the one used when compressing.
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(data);
            byte[] result = new byte[2955];
            // A single inflate call fills at most the 2955-byte buffer, and only the resultLength
            // bytes it reports are decoded. Malformed input throws DataFormatException, which the
            // catch turns into a null return.
            int resultLength = decompresser.inflate(result);
            decompresser.end();
            return new String(Arrays.copyOf(result, resultLength), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] deflateToBytes(String text, int k, boolean nowrap) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            int byteSize = text.getBytes(CHARSET).length;
            // The buffer is sized byteSize + 10 + ceil(byteSize * 0.25). For 7 input bytes that is
            // 7 + 10 + ceil(1.75) = 19.
            byte[] data_in = new byte[byteSize + 10 + new Double(Math.ceil(byteSize * 0.25f)).intValue()];
            // k is the compression level, and nowrap true writes raw deflate data without the zlib
            // header and checksum.
            Deflater compresser = new Deflater(k, nowrap);
            compresser.setInput(text.getBytes(CHARSET));
            // finish marks the input as complete, so the single deflate call below writes the end
            // of the stream as far as the buffer holds it.
            compresser.finish();
            int dataSize = compresser.deflate(data_in);
            compresser.end();
            return Arrays.copyOf(data_in, dataSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
