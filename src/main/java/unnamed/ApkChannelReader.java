/*
 * Reads the signature blocks of an APK and returns the bytes stored under an integer id, either
 * raw or as UTF-8 text. Every call reopens the file read-only and lets ZipSignatureParser find the
 * end of central directory and parse the blocks into a map. It then closes the file. Nothing is
 * cached, and any failure yields null instead of an exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkChannelReader {
    private ApkChannelReader() {
    }


    /**
     * Returns null when opening, reading or parsing throws IOException or
     * SignatureNotFoundException.
     */
    private static Map<Integer, ByteBuffer> readSignatureBlocks(File apkFile) {
        RandomAccessFile apkReader = null;
        FileChannel apkChannel = null;
        Map<Integer, ByteBuffer> blocks = null;
        try {
            apkReader = new RandomAccessFile(apkFile, "r");
            apkChannel = apkReader.getChannel();

            Pair<ByteBuffer, Long> eocdAndOffsetInFile = ZipSignatureParser.findEndOfCentralDirectory(apkChannel);
            Pair<ByteBuffer, Long> eocdPair = eocdAndOffsetInFile;
            ByteBuffer eocd = eocdPair.getBuffer();
            blocks = ZipSignatureParser.parseSignatureBlocks(eocd);
        } catch (IOException e) {
            //ignore
        } catch (SignatureNotFoundException e) {
            //ignore
        } finally {
            // Separate try blocks let the file still close even if closing the channel fails.
            try {
                if (apkChannel != null) {
                    apkChannel.close();
                }
            } catch (IOException e) {
                //ignore
            }
            try {
                if (apkReader != null) {
                    apkReader.close();
                }
            } catch (IOException e) {
                //ignore
            }
        }
        return blocks;
    }

    /**
     * 从apk中获取渠道信息
     */
    public static String readChannelString(File apk, int id) {
        // A null here covers both an unreadable APK and an id that is not in the map.
        byte[] channelInfo = readBlockById(apk, id);

        if (channelInfo == null) {
            return null;
        }

        try {
            return new String(channelInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies from position to limit, shifted by arrayOffset so sliced buffers work. For example,
     * offset 4, position 2 and limit 10 copy backing-array indices 6 to 13, which is 8 bytes. The
     * buffer's own position is left unchanged.
     */
    private static byte[] copyBuffer(ByteBuffer source) {
        byte[] buffer = source.array();
        int first = source.arrayOffset();
        int last = first + source.limit();
        int currentPos = first + source.position();
        return Arrays.copyOfRange(buffer, currentPos, last);
    }

    public static byte[] readBlockById(File apk, int id) {
        Map<Integer, ByteBuffer> blocks = readSignatureBlocks(apk);

        if (blocks == null) {
            return null;
        }
        ByteBuffer channel = blocks.get(id);

        if (channel == null) {
            return null;
        }
        return copyBuffer(channel);
    }

}
