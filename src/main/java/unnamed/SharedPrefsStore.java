/*
 * A thin wrapper over one private SharedPreferences file named by suiteName, offering typed get
 * and put calls plus remove and contains. Each write opens its own Editor and calls commit, which
 * writes synchronously on the calling thread, so every put blocks until its own write finishes.
 * Reads fall back to fixed defaults: 0 for int and long, 0f for float, false for boolean and an
 * empty string for strings. getBooleanWithDefault takes its default from the caller instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore {
    // Every operation is timed and prints a message when the elapsed time exceeds a fixed threshold.
    private SharedPreferences prefs;

    /**
     * The Context is used only here to open the file, and no reference to it is kept afterwards.
     */
    public SharedPrefsStore(Context prefs,String suiteName){
        this.prefs = prefs.getSharedPreferences(suiteName,Context.MODE_PRIVATE);
    }

    public void putInt(String key,int num){
        long t = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key,num);
        // The boolean that commit returns is discarded here and in the other put methods; remove
        // is the only method that passes it back to its caller.
        editor.commit();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key,long num){
        long t = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key,num);
        editor.commit();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key){
        long t = System.currentTimeMillis();
        // A missing key reads as 0, the same as a stored 0, so use contains to tell them apart.
        // Reading a key that was stored under another type throws ClassCastException.
        int result = prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getBoolean(String key){
        long t = System.currentTimeMillis();
        boolean result = prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLong(String key){
        long t = System.currentTimeMillis();
        long result = prefs.getLong(key, 0);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean remove(String key){
        long t = System.currentTimeMillis();
        SharedPreferences.Editor e = prefs.edit();
        e.remove(key);
        // The result is true once the removal has been written to storage.
        boolean result = e.commit();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public float getFloat(String key){
        long t = System.currentTimeMillis();
        float result = prefs.getFloat(key, 0f);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putString(String key,String num){
        long t = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key,num);
        editor.commit();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key,float num){
        long t = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key,num);
        editor.commit();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBooleanWithDefault(String key,boolean val){
        long t = System.currentTimeMillis();
        boolean result =  prefs.getBoolean(key, val);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putBoolean(String key,boolean num){
        long t = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key,num);
        editor.commit();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key){
        long t = System.currentTimeMillis();
        // Returns true for a stored value of any type.
        boolean result = prefs.contains(key);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getString(String key){
        long t = System.currentTimeMillis();
        // A missing key yields the empty default, not null. Because putString with a null value
        // removes the key in SharedPreferences, a later read also returns this default.
        String result = prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
