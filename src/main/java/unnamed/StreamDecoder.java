/*
 * Abstract base whose subclasses read a frame, chunk or block at an offset. Position and status
 * live in public fields.
 */
package unnamed;

import java.io.IOException;

public abstract class StreamDecoder {
    
    public int flags;

    public int count;

    public long offset;

    public int index;

    public boolean closed;

    public long timestamp;

    public abstract Counters readFrame(long offset) throws IOException;

    /**
     * Takes an int offset, while readFrame and readBlock take long.
     */
    public abstract BaseTimestamp readChunk(int offset) throws IOException;

    public abstract BlockResult readBlock(long offset, int limit) throws IOException;

    
}
