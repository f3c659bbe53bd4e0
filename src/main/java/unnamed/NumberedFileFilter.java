/*
 * Filters directory entries down to numbered files. A name passes only if the pattern's first
 * match yields an index in 1..maxIndex and the file was last modified no earlier than
 * minModifiedTime. Every name offered is also appended to the shared names list, whether it is
 * accepted or not.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberedFileFilter implements FilenameFilter {
    public final Pattern pattern;
    public final long maxIndex;
    public final long minModifiedTime;
    /**
     * Raw list owned by the caller. It receives every name passed to accept, including rejected
     * ones.
     */
    public final ArrayList names;

    public NumberedFileFilter(ArrayList names, Pattern pattern, long maxIndex, long minModifiedTime) {
        this.names = names;
        this.pattern = pattern;
        this.maxIndex = maxIndex;
        this.minModifiedTime = minModifiedTime;
    }

    @Override
    public boolean accept(File dir, String name) {
        names.add(name);
        Matcher matcher = pattern.matcher(name);
        // groupCount reports the pattern's group count, so any pattern without exactly one
        // capturing group rejects every name.
        if (!matcher.find() || matcher.groupCount() != 1) {
            return false;
        }
        String group = matcher.group(1);
        if (group == null) {
            return false;
        }
        // A group that is not a decimal long makes this throw NumberFormatException out of accept.
        // For example, group "3" with maxIndex 5 passes, while "0" or "6" is rejected.
        long parseLong = Long.parseLong(group);
        if (parseLong <= 0 || parseLong > maxIndex) {
            return false;
        }
        long lastModified = new File(dir, name).lastModified();
        // File.lastModified returns 0 for a missing or unreadable file, so such entries are
        // rejected even when minModifiedTime is 0.
        return lastModified > 0 && lastModified >= minModifiedTime;
    }
}
