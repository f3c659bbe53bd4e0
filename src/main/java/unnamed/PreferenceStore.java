/*
 * Keeps one store per SharedPreferences file name, so every caller of a file shares one object and
 * its pending edits. Reads go straight to the file. Puts gather in a single editor made by the
 * first put and are saved only when commitEditor runs, which commits synchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** SharedPreferences of the app (the default "legacy" file and a session file): reads, and puts kept until committed. */
public final class PreferenceStore {

    /**
     * Keyed by file name and guarded by the class lock that open and clearAllStores hold.
     */
    private static final Map<String, PreferenceStore> STORES = new HashMap<>();

    private final SharedPreferences prefs;
    /**
     * Null until the first put and again after each commit; puts and commits hold this store's
     * lock.
     */
    private SharedPreferences.Editor editor;

    private PreferenceStore(SharedPreferences prefs) { this.prefs = prefs; }

    private static synchronized PreferenceStore open(Context context, String name) {
        PreferenceStore store = STORES.get(name);
        if (store == null) {
            store = new PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            STORES.put(name, store);
        }
        return store;
    }

    /**
     * For package com.example.app this opens com.example.app_preferences, the default
     * SharedPreferences file.
     */
    public static PreferenceStore openLegacyStore(Context context) { return open(context, context.getPackageName() + "_preferences"); }

    public static PreferenceStore openSessionStore(Context context) { return open(context, context.getPackageName() + "_session"); }

    /** Drops the open stores; their files stay. */
    public static synchronized void clearAllStores() { STORES.clear(); }

    public boolean contains(String key) { return prefs.contains(key); }

    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }

    public int getInt(String key, int def) { return prefs.getInt(key, def); }

    public long getLong(String key, long def) { return prefs.getLong(key, def); }

    public String getString(String key, String def) { return prefs.getString(key, def); }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public synchronized void putBoolean(String key, boolean value) { edit().putBoolean(key, value); }

    public synchronized void putInt(String key, int value) { edit().putInt(key, value); }

    public synchronized void putLong(String key, long value) { edit().putLong(key, value); }

    public synchronized void putString(String key, String value) { edit().putString(key, value); }

    public synchronized boolean commitEditor() {
        SharedPreferences.Editor e = editor;
        editor = null;
        // True when no edits are pending, otherwise commit's result. The editor is dropped first,
        // so the next put starts a fresh one.
        return e == null || e.commit();
    }

    public boolean commit2() { return commitEditor(); }
}
