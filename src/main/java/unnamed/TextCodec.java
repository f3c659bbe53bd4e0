/*
 * Converts strings to and from a text-safe form. encodeString turns a string into bytes,
 * compresses them through Compressor and Base64-encodes the result, and decodeString undoes those
 * steps in reverse order. The byte helpers wrap Compressor directly. Each method times itself and
 * prints the elapsed milliseconds only when they exceed a fixed constant. The charset name used
 * for String conversion comes from StringDecoder.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class TextCodec {

    public static void runSelfTest(String[] args) {
        long t0 = System.currentTimeMillis();
        // Passes a StringDecoder result through decodeString and prints it, so a failure in Base64
        // parsing, decompression or charset lookup surfaces here.
        String s = decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        System.out.println(s);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711434611994L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static byte[] encodeBytes(byte[] bb) {
        byte[] ret;
        long t0 = System.currentTimeMillis();
        // Delegates to Compressor; decodeBytes must invert this call for decodeString to recover
        // encodeString's input.
        ret = Compressor.compress(bb, 1);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711434611994L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static byte[] decodeBytes(byte[] bb) {
        byte[] ret;
        long t0 = System.currentTimeMillis();
        ret = Compressor.decompress(bb);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711434611994L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 解密字符串
     */
    public static String decodeString(String s) {
        String ret;
        long t0 = System.currentTimeMillis();
        try {
            // Order matters: Base64 decoding first, then decompression, then charset decoding,
            // which mirrors encodeString step for step in reverse.
            ret = new String(decodeBytes(Base64.decode(s, Base64.DEFAULT)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711434611994L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An unknown charset name makes the method return null instead of throwing, after the
            // timing check has still run.
            return null;
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711434611994L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 加密字符串
     */
    public static String encodeString(String s) {
        String ret;
        long t0 = System.currentTimeMillis();
        try {
            ret = Base64.encodeToString(TextCodec.encodeBytes(s.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711434611994L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // As in decodeString, an unsupported charset yields null, so callers must handle a
            // null result from either direction.
            return null;
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711434611994L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
