/*
 * Stores strings or ResponseData objects in a named SharedPreferences file as JSON carrying an
 * absolute expiry time, and returns them only while unexpired. The put methods turn a relative
 * lifetime in milliseconds into a clock time stored under expire_ts. The get methods parse the
 * stored JSON, compare that time with the clock and delete the entry on read once it has lapsed. A
 * lifetime of -1 is stored unchanged and marks an entry that never expires.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExpiringPrefsCache {
    /**
     * Every method checks this for null and then stores nothing or returns null.
     */
    public SharedPreferences prefs;

    public ExpiringPrefsCache(@NotNull Application applicationContext, @NotNull String spName) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(spName, "spName");
        prefs = SharedPrefsFactory.getSharedPreferences(applicationContext, spName, 0);
    }

    @Nullable
    public final String getCache(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Stays null when the key is missing, the entry has expired, the JSON fails to parse or
        // any other throwable is caught.
        String str = null;
        try {
            SharedPreferences pref = prefs;
            if (pref != null) {
                String cacheStr = pref.getString(key, null);
                if (cacheStr != null) {
                    JSONObject json = new JSONObject(cacheStr);
                    // optLong yields 0 when expire_ts is absent, and 0 fails the validity test
                    // below, so such entries are removed on read.
                    long expireTs = json.optLong("expire_ts");
                    // -1 never expires; otherwise the entry is valid only before a positive expiry time
                    boolean valid = expireTs == -1L || (expireTs > 0L && System.currentTimeMillis() < expireTs);
                    if (valid) {
                        str = json.optString("data");
                    } else {
                        // Removal uses apply, which writes asynchronously; this read returns null
                        // either way.
                        SharedPreferences sp = prefs;
                        SharedPreferences.Editor edit;
                        if (sp != null) {
                            edit = sp.edit();
                            if (edit != null) {
                                edit = edit.remove(key);
                                if (edit != null) {
                                    edit.apply();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return str;
    }

    /**
     * Example: expireTime 60000 with the clock at 1,000,000 stores expire_ts 1,060,000, while -1
     * is stored as is; a lifetime of 0 stores the current time, so the entry counts as expired
     * from then on.
     */
    public final void putCache(@NotNull String key, @Nullable String value, long expireTime) throws JSONException {
        Intrinsics.checkNotNullParameter(key, "key");
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value leaves no data key, so getCache later returns
        // optString's default rather than null.
        json.put("data", value);
        if (expireTime != -1) {
            expireTime += System.currentTimeMillis();
        }
        json.put("expire_ts", expireTime);
        SharedPreferences pref = prefs;
        SharedPreferences.Editor edit;
        if (pref != null) {
            edit = pref.edit();
            if (edit != null) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so an immediate getCache already sees the new value.
                edit = edit.putString(key, json.toString());
                if (edit != null) {
                    edit.apply();
                }
            }
        }
    }

    /**
     * Same expiry handling as putCache, but expire_ts is added beside the object's own toJson
     * fields, so a field of that name in its JSON is overwritten.
     */
    public final void putCacheObject(@NotNull String key, @NotNull ResponseData data, long expireTime) throws JSONException {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        JSONObject json = data.toJson();
        if (expireTime != -1) {
            expireTime += System.currentTimeMillis();
        }
        json.put("expire_ts", expireTime);
        SharedPreferences pref = prefs;
        SharedPreferences.Editor edit;
        if (pref != null) {
            edit = pref.edit();
            if (edit != null) {
                edit = edit.putString(key, json.toString());
                if (edit != null) {
                    edit.apply();
                }
            }
        }
    }

    /**
     * Unlike getCache, the whole stored JSON, expire_ts included, is handed to
     * ResponseData.Parser.parse along with the requested class.
     */
    @Nullable
    public final <T extends ResponseData> T getCacheObject(@NotNull String key, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        ResponseData responseData = null;
        try {
            SharedPreferences sp = prefs;
            if (sp != null) {
                String cacheStr = sp.getString(key, null);
                if (cacheStr != null) {
                    JSONObject json = new JSONObject(cacheStr);
                    long expireTs = json.optLong("expire_ts");
                    // -1 never expires; otherwise the entry is valid only before a positive expiry time
                    boolean valid = expireTs == -1L || (expireTs > 0L && System.currentTimeMillis() < expireTs);
                    if (valid) {
                        responseData = ResponseData.Parser.parse(json, clazz);
                    } else {
                        SharedPreferences sp2 = prefs;
                        SharedPreferences.Editor edit;
                        if (sp2 != null) {
                            edit = sp2.edit();
                            if (edit != null) {
                                edit = edit.remove(key);
                                if (edit != null) {
                                    edit.apply();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // The cast is unchecked, so it cannot fail at this point.
        return (T) responseData;
    }
}
