// Stand-in for MMKV (its native library can't load on the JVM): each store keeps its values in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike MMKV, encode always returns true, and writes go through SharedPreferences.apply(), so a
 * value can be read back at once but may reach disk later.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();
    private static volatile Context appContext;
    public static volatile MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Nothing is written under the returned path, unlike MMKV, which keeps its files there.
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static void setLogLevel(MMKVLogLevel level) { logLevel = level; }

    public static MMKV defaultMMKV() { return mmkvWithID("mmkv.default"); }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return STORES.computeIfAbsent(mmapID, id -> new MMKV(appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE)));
    }

    private Object value(String key) { return prefs.getAll().get(key); }

    // MMKV writes at once: so does every change here
    private boolean write(Editor change) { change.apply(); return true; }

    public boolean encode(String key, boolean value) { return write(prefs.edit().putBoolean(key, value)); }

    public boolean encode(String key, int value) { return write(prefs.edit().putInt(key, value)); }

    public boolean encode(String key, long value) { return write(prefs.edit().putLong(key, value)); }

    public boolean encode(String key, String value) { return write(value == null ? prefs.edit().remove(key) : prefs.edit().putString(key, value)); }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = value(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }

    public long decodeLong(String key, long defaultValue) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public String decodeString(String key) { return decodeString(key, null); }

    public String decodeString(String key, String defaultValue) {
        Object v = value(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public void clearAll() { write(prefs.edit().clear()); }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { Object v = value(key); return v instanceof Number ? ((Number) v).floatValue() : defValue; }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Forwards to SharedPreferences, unlike MMKV, which throws UnsupportedOperationException for
     * change listeners.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    // SharedPreferences.Editor
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { write(prefs.edit().putStringSet(key, values)); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { write(prefs.edit().putFloat(key, value)); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { write(prefs.edit().remove(key)); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
