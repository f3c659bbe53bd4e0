package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairReader extends BlockResult {
    public LongPairReader(FileChannelHolder in, ChunkHeader chunkHeader, long chunkOffset, int index) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(chunkHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = chunkOffset + (index * 16);
        this.first = in.readLong(b, offset);
        this.second = in.readLong(b, offset + 8);
    }
}
