package unnamed;

import java.io.File;

/** Gives the files an update's apk is downloaded to (cache file) and kept in (persist file). */
public abstract class BaseFileProvider {
    public abstract File getCacheFile(UpdateInfo updateInfo);

    public abstract File getPersistFile(UpdateInfo updateInfo);
}
