package unnamed;

import java.io.File;

/** Shared strings of the storage paths. */
public final class ObfuscatedStrings {
    public static final String separator = File.separator;
}
