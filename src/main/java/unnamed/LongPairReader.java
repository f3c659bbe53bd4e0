/*
 * Reads one 16-byte record from a channel as two consecutive 8-byte longs, an offset and a length,
 * with byte order chosen by the decoder's closed flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairReader extends BlockResult {
    public LongPairReader(FileChannelHolder in, StreamDecoder chunkHeader, long chunkOffset, int index) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(chunkHeader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each index selects a 16-byte slot after chunkOffset; for example, index 3 at chunkOffset
        // 100 reads the offset at 148 and the length at 156.
        long offset = chunkOffset + (index * 16);
        this.offset = in.readLong(b, offset);
        this.length = in.readLong(b, offset + 8);
    }
}
