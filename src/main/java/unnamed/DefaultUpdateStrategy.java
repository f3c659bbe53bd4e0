package unnamed;

/**
 * Offers an update unless the user chose to skip that version; a forced update is always offered. The info's
 * isIgnore says that the offer may be skipped (DefaultUpdateDialog then shows an ignore button).
 */
public class DefaultUpdateStrategy implements AdLoader3 {
    @Override
    public boolean shouldPrompt(UpdateInfo info) {
        if (info == null) {
            return false;
        }
        if (info.isForced()) {
            return true;
        }
        return !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(info.getVersionCode()));
    }
}
