/*
 * Reads one four-byte value into timestamp at the decoder's offset plus index times count plus 28,
 * in the byte order the closed flag selects.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntReader extends BaseTimestamp {
    public IntReader(FileChannelHolder ref, StreamDecoder unpacker, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(unpacker.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        timestamp = ref.readAt(bb, unpacker.offset + index * unpacker.count + 28L);
    }
}
