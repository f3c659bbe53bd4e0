/*
 * Wraps another InputStream and passes reading, skipping, marking, resetting and closing straight
 * through to it. Only available() behaves differently: it returns the fixed limit given to the
 * constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {

    private final InputStream source;

    private final int limit;

    public LimitedInputStream(InputStream source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    /**
     * This value never drops as bytes are consumed. The limit does not cap any read either,
     * because every read goes straight to source.
     */
    @Override
    public int available() {
        return limit;
    }

    @Override
    public void close() throws IOException {
        // Closing this wrapper also closes the wrapped stream.
        source.close();
    }

    @Override
    public void mark(int readlimit) {
        source.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public void reset() throws IOException {
        source.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return source.skip(n);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return source.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return source.read(b, off, len);
    }
}
