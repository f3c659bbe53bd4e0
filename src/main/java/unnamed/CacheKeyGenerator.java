/*
 * Derives int keys by formatting a path and a title through LogFormatter, hashing the text and
 * taking the hash's hashCode. reportResult passes errorMsg as the path and url as the title.
 */
package unnamed;

public class CacheKeyGenerator implements DownloadHelper.ResultReporter {
    @Override
    public int reportResult(int errorCode, String errorMsg, String url, boolean isContentType) {
        return verify(errorMsg, url, isContentType);
    }

    @Override
    public int verify(String path, String title, boolean isFile) {
        return isFile ? LogFormatter.hash(LogFormatter.format("%sp%s@dir", path, title)).hashCode()
                : LogFormatter.hash(LogFormatter.format("", path, title)).hashCode();
    }
}
