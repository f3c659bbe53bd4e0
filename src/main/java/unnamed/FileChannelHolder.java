package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads the fields of an ELF file at given offsets, in the byte order the caller's buffer is set to. */
public class FileChannelHolder {
    private final FileChannel channel;

    public FileChannelHolder(FileChannel channel) {
        this.channel = channel;
    }

    /** Reads an unsigned 4-byte word. */
    public long readAt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        while (buffer.remaining() > 0) {
            int read = channel.read(buffer, offset);
            if (read == -1) {
                throw new EOFException();
            }
            offset += read;
        }
        buffer.position(0);
    }
}
