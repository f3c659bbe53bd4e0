/*
 * Reads and writes app settings held in four places: a named MMKV instance, a legacy
 * PreferenceStore opened on the application from AppActionHelper, MediaPropertyStore, and an
 * in-memory HashMap that is lost when the process ends. Callers reach the instance methods through
 * the lazily created singleton from getInstance, while the launch-count and device-identifier
 * helpers are static. Each getter reads a StringDecoder key with its own fixed default, and most
 * PreferenceStore setters commit right after the put. isRemoteFlagEnabled prefers a value from
 * ComponentManager's main service over stored values, and setFlagAndNotify writes a flag and may
 * post a sticky EventBus event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppSettings {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile AppSettings instance;
    /**
     * Names the MMKV instance that every MMKV-backed method here opens through MmkvProvider.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cachedIntKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String cachedBoolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String cachedFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Session-only values written by cacheInt and cacheBoolean; since the class is used as a
     * singleton, this map is effectively shared app-wide.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    // Checks the parity of the character code of the identifier's last character.
    public static boolean isLastDigitEven(Context context) {
        String identifier = DeviceInfo.getDeviceIdentifier(context);
        if (!TextUtils.isEmpty(identifier)) {
            // The char is widened to its character code, so parity comes from the code and not
            // from a digit value: '4' is 52, giving true, and '7' is 55, giving false.
            int lastChar = identifier.charAt(identifier.length() - 1);
            return Integer.valueOf(lastChar) % 2 == 0;
        } else {
            // A null or empty identifier counts as odd.
            return false;
        }
    }

    public long getStoredLong() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public boolean isAgreedAndNotCustom() {
        // Goes through getInstance rather than this, which is the same object once the singleton
        // exists; true only when the agreement key is present and the remote or stored ad flag is
        // off.
        return AppSettings.getInstance().isPrivacyAgreed() && !AppSettings.getInstance().isRemoteFlagEnabled();
    }

    public String getStoredString() {
        return MmkvProvider.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getStoredBoolean() {
        return MmkvProvider.getInstance().getMmkv(mmkvName).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void cacheInt(int value) {
        cache.put(cachedIntKey, value);
    }

    public boolean isRemoteFlagEnabled() {
        // A non-null value from the main service wins over anything stored locally.
        Boolean remoteValue = ComponentManager.Companion.getInstance().getMainService().getAdFlag();
        if (remoteValue != null) {
            return remoteValue;
        } else {
            // Without a remote value, the stored flag is consulted only when isFlagEnabled reads
            // true; otherwise the answer is false.
            if (isFlagEnabled()) {
                // Here an absent key reads as true, unlike the false default used by
                // isFlagEnabled.
                boolean storedValue = PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + storedValue;
                return storedValue;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
    }

    public boolean isFlagEnabledDefaultTrue() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void resetStoredValue() {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        // An absent key reads as the empty string, so a missing value and a stored empty value
        // take the same branch.
        String current = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // An empty value gets one decoded constant; a value equal to another decoded constant is
        // replaced; any other value is left untouched.
        if (TextUtils.isEmpty(current)) {
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(current)) {
                store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

    }

    public void setStoredString(String value) {
        MmkvProvider.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setFlagAndNotify(boolean enabled) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        store.commit2();
        // Checked after the commit, so the event goes out only when the flag reads true after this
        // write; a sticky post is also delivered to subscribers that register later.
        if (isFlagEnabled()) {
            EventBus.getDefault().postSticky(new PrivacyChangedEvent(enabled));
        }

    }

    public void saveMmkvText(String text) {
        MmkvProvider.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    public void saveStringValue(String value) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit2();
    }

    public void setStoredLong(long value) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit2();
    }

    public int getCachedInt() {
        // Returns -1 when nothing is cached, the entry is null, or the cast fails, so a cached -1
        // cannot be told apart from these cases.
        if (cache.containsKey(cachedIntKey)) {
            Object value = cache.get(cachedIntKey);
            if (value != null) {
                try {
                    // cacheInt stores only boxed ints, so values put by it always cast.
                    return (Integer) value;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public void setStoredBoolean(boolean value) {
        MmkvProvider.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void saveIntProperty(int value) {
        MediaPropertyStore.getInstance().set(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public void setPendingString(String value) {
        // Only puts the value; unlike the neighbouring setters no commit2 or commitEditor call
        // follows here.
        PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static AppSettings getInstance() {
        // First check skips the lock once the instance exists; the second, inside the lock, stops
        // two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }

        return instance;
    }

    public static long getLaunchCount() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvName);
        // With no MMKV instance the count reads as zero.
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0L);
        } else {
            return 0L;
        }
    }

    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            // Reads through getLaunchCount and writes back one more, so a stored 4 becomes 5; with
            // no MMKV instance nothing is written.
            long count = getLaunchCount() + 1L;
            mmkv.encode(launchCountKey, count);
        }
    }

    public void setFlagValue(boolean value) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit2();
    }

    public void markFlagSet() {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        store.commit2();
    }

    // True when no date is stored, today cannot be formatted, or the stored date is more than 55 units old.
    public boolean isStoredDateExpired() {
        String storedDate = PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String today = DateHelper.formatDate(new Date());
        // Today's date is passed first and the stored date second; a result of 56 counts as
        // expired, exactly 55 does not.
        return TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(today) || DateHelper.daysBetween(today, storedDate) > 55;
    }

    public boolean isCachedBoolEnabled() {
        // Returns false when the key is absent.
        if (cache.containsKey(cachedBoolKey)) {
            return (Boolean) cache.get(cachedBoolKey);
        }
        return false;
    }

    public boolean isFlagEnabled() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isOptionEnabled() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setStoredInt(int value) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit2();
    }

    public void setFlag(boolean value) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit2();
    }

    public String getStoredText() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public boolean isPrivacyAgreed() {
        // Tests only that the key exists, so any stored value, even false or empty, counts as
        // agreed.
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public String getNullableString() {
        // Returns null for an absent key, where getSavedString and getStoredText return the empty
        // string.
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getSavedString() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public int getStoredInt() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public void setConfigEnabled(boolean value) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit2();
    }

    public void setFlagDisabled(boolean value) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit2();
    }

    public boolean isCachedFlagEnabled() {
        // Defaults to true when cacheBoolean has not been called in this process.
        return cache.containsKey(cachedFlagKey) ? (Boolean) cache.get(cachedFlagKey) : true;
    }

    public boolean hasCustomValue() {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        String current = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(current)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    public String getMmkvText() {
        return MmkvProvider.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabledByConfig() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setMmkvString(String value) {
        MmkvProvider.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getMmkvString() {
        return MmkvProvider.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void cacheBoolean(boolean value) {
        cache.put(cachedFlagKey, value);
    }

    public boolean isFlagOff() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setStringAndRefresh(String value) {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Finishes with commitEditor rather than the commit2 call used by the other
        // PreferenceStore setters.
        store.commitEditor();
    }

    // A stored value of zero falls back to the default.
    public int getParsedIntOrDefault() {
        // parseInt throws NumberFormatException on non-numeric text; values written by
        // saveIntProperty come from String.valueOf(int) and parse back, so a stored "3" yields 3
        // and "0" yields ConfigConstants.defaultVersion.
        int parsed = Integer.parseInt(MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        return parsed == 0 ? ConfigConstants.defaultVersion : parsed;
    }

    public boolean isFlagDisabled() {
        return PreferenceStore.openLegacyStore(AppActionHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isAlwaysFalse() {
        // Returns a constant and reads no stored state.
        return false;
    }


}
