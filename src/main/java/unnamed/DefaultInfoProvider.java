package unnamed;

/**
 * Used to provide a default info provider.
 */
public class DefaultInfoProvider implements InfoProvider {

    @Override
    public long getDelayMillis() {
        return DownloadConfig.NO_TIMEOUT;
    }

    @Override
    public String getTag() {
        return "";
    }

}
