package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 可以实在skip后返回具体实际skip带的大小，而不是父类实现。
 */
public class SkippingInputStream extends FilterInputStream {
    public SkippingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = 0L;
        while (skipped < byteCount) {
            long skip = in.skip(byteCount - skipped);
            if (skip == 0L) {
                if (read() < 0)
                    break;
                skip = 1L;
            }

            skipped += skip;
        }

        return skipped;
    }
}
