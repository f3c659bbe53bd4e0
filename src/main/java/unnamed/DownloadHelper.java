package unnamed;

/** The parts of the downloader that can be supplied: the model holder and the task id maker. */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public interface ModelSupplier {
        ModelHolder getModel();
    }

    /** Makes a task's id from its url and path. */
    public interface ResultReporter {
        int reportResult(int oldId, String url, String path, boolean pathAsDirectory);

        int verify(String url, String path, boolean pathAsDirectory);
    }
}
