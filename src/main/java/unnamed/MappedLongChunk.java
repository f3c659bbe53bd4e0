/*
 * Reads one 8-byte timestamp from a file at a computed offset, with the byte order chosen by the
 * decoder's closed flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MappedLongChunk extends BaseTimestamp {

    public MappedLongChunk(FileChannelHolder reader, StreamDecoder data, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        if (data.closed) {
            buffer.order(ByteOrder.BIG_ENDIAN);
        } else {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        // Example: offset 100, count 16 and index 2 read at 100 + 32 + 44 = 176.
        timestamp = reader.readAt(buffer, data.offset + index * data.count + 44L);
    }
}
