/*
 * Accepts only names starting with ".logCache_", ignoring the directory argument.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class LogCacheFilter implements FilenameFilter {
    @Override
    public boolean accept(final File file, final String s) {
        return s.startsWith(".logCache_");
    }
}
