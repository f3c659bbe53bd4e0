/*
 * Locates the APK signing block of a zip file and splits it into entries.
 * findEndOfCentralDirectory scans the file's tail for the end-of-central-directory record, follows
 * its directory offset back to the block's footer, checks the magic and both size fields, and
 * reads the whole block into a heap buffer. parseSignatureBlocks then walks that buffer's
 * length-prefixed id-value pairs.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the APK signing block that sits before the zip central directory, and its id-value entries. */
final class ZipSignatureParser {
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ZipSignatureParser() {
    }

    /** Finds the end of central directory record and from it the signing block; returns the block and its offset in the file. */
    static Pair<ByteBuffer, Long> findEndOfCentralDirectory(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("file too small");
        }
        long cdOffset = -1;
        // A zip comment is at most 0xffff bytes, so the record lies within that many bytes plus 22
        // of the end. For example, a 100-byte file gives maxComment 78 and reads the whole file.
        int maxComment = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = ByteBuffer.allocate(maxComment + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        long tailStart = fileSize - tail.capacity();
        channel.read(tail, tailStart);
        for (int comment = 0; comment <= maxComment; comment++) {
            int pos = tail.capacity() - EOCD_MIN_SIZE - comment;
            // Positions are tried from the end backward, comment length 0 first. A match also
            // needs the comment length field at offset 20 to equal the bytes that follow the
            // record, so signature bytes inside a comment are passed over.
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == comment) {
                cdOffset = tail.getInt(pos + 16) & 0xffffffffL;
                break;
            }
        }
        // Covers both no record found (-1) and a directory too near the start to leave room for an
        // 8-byte leading size and a 24-byte footer.
        if (cdOffset < 32) {
            throw new SignatureNotFoundException("no end of central directory");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(footer, cdOffset - 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("no APK signing block");
        }
        long sizeInFooter = footer.getLong(0);
        // A size below 24 could not cover the footer itself; the upper bound keeps size plus 8
        // within an int for the allocation.
        if (sizeInFooter < 24 || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("bad APK signing block size");
        }
        // The footer's size counts everything after the leading 8-byte field. For example, a
        // directory at 4096 with size 1000 gives a 1008-byte block starting at 3088.
        long blockOffset = cdOffset - sizeInFooter - 8;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("bad APK signing block offset");
        }
        ByteBuffer block = ByteBuffer.allocate((int) (sizeInFooter + 8)).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(block, blockOffset);
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK signing block sizes differ");
        }
        return new Pair<>(block, blockOffset);
    }

    /** Splits a signing block into its entries, by id. */
    static Map<Integer, ByteBuffer> parseSignatureBlocks(ByteBuffer block) throws SignatureNotFoundException {
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        // The pairs lie between the leading 8-byte size and the 24-byte footer.
        pairs.limit(block.capacity() - 24);
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("truncated entry");
            }
            long len = pairs.getLong();
            if (len < 4 || len > pairs.remaining()) {
                throw new SignatureNotFoundException("bad entry length " + len);
            }
            // next is computed before the id is read. For example, length 12 holds a 4-byte id and
            // an 8-byte value, and the cursor then skips all 12 bytes.
            int next = pairs.position() + (int) len;
            int id = pairs.getInt();
            // The slice shares block's backing array, so block must be a heap buffer; a repeated
            // id keeps its last value.
            ByteBuffer value = ByteBuffer.wrap(block.array(), block.arrayOffset() + pairs.position(), (int) len - 4).slice();
            result.put(id, value);
            pairs.position(next);
        }
        return result;
    }
}
