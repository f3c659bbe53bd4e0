/*
 * Reads one eight-byte slot of an index table, an offset and then a length, from the reader at the
 * base offset plus eight times the index.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 索引表节点
 * <p>
 * [偏移量4字节 , 长度4字节]
 */
public class IndexEntry extends BlockResult {

    public IndexEntry(FileChannelHolder reader, StreamDecoder file, long offset, int index) throws IOException {
        ByteBuffer cur = ByteBuffer.allocate(4);
        // The byte order depends on file.closed: big-endian when it is set, little-endian
        // otherwise.
        cur.order(file.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        this.offset = reader.readAt(cur, offset + 8 * index);
        this.length = reader.readAt(cur, offset + 8 * index + 4);
    }
}
