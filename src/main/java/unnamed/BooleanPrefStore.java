/*
 * Implements FeatureSwitch as one boolean flag stored in the session PreferenceStore opened on the
 * application from AppActionHelper. Callers normally reach it through getInstance, which returns
 * the instance created eagerly by InstanceHolder. isEnabled and setEnabled read and write the same
 * decoded key.
 */
package unnamed;

public class BooleanPrefStore implements FeatureSwitch {

    public static BooleanPrefStore getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        PreferenceStore sp = PreferenceStore.openSessionStore(AppActionHelper.getApplication());
        // Falls back to false when nothing has been stored under the key.
        return sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean value) {
        PreferenceStore sp = PreferenceStore.openSessionStore(AppActionHelper.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // The caller gets whatever commit2 reports about persisting the write.
        return sp.commit2();
    }

    public static class InstanceHolder {

        /**
         * Created once when InstanceHolder is first loaded, so getInstance needs no locking.
         */
        private static final BooleanPrefStore instance = new BooleanPrefStore();

        private InstanceHolder() {
        }

        public static BooleanPrefStore getInstance() {
            return instance;
        }
    }
}
