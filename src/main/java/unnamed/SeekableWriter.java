/*
 * Contract for an output that writes byte ranges and can move its position or change its length;
 * seek and setLength may also throw IllegalAccessException.
 */
package unnamed;

import java.io.IOException;

public interface SeekableWriter {
    void write(byte[] bytesArray, int posStart, int posEnd) throws IOException;

    void flush() throws IOException;

    void seek(long offset) throws IOException, IllegalAccessException;

    void setLength(long offset) throws IOException, IllegalAccessException;

    void close() throws IOException;
}
