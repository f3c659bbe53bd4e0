package unnamed;

/** Offers an update unless the user chose to skip that version; a forced update is always offered. */
public class DefaultUpdateStrategy implements AdLoader3 {
    @Override
    public boolean shouldPrompt(UpdateInfo info) {
        if (info == null) {
            return false;
        }
        if (info.isForced()) {
            return true;
        }
        return !info.isIgnore() && !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(info.getVersionCode()));
    }
}
