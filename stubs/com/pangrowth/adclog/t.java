// Stand-in for the ad SDK's log formatter: formats log messages by kind (border, JSON) and holds per-kind converters.
package com.pangrowth.adclog;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

public class t {
    /** What a log entry carries besides its message. */
    public enum a { BORDER, JSON, BUNDLE, INTENT, THROWABLE, THREAD, STACKTRACE }

    /** Turns a carried object into log text. */
    public interface Converter { String convert(Object o); }

    public static final Map<a, Converter> li1llI1ll = new EnumMap<>(a.class);

    static {
        li1llI1ll.put(a.THROWABLE, o -> Log.getStackTraceString((Throwable) o));
        li1llI1ll.put(a.THREAD, o -> {
            Thread th = (Thread) o;
            return "Thread: " + th.getName() + " (" + th.getId() + ")";
        });
        li1llI1ll.put(a.STACKTRACE, o -> {
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement e : (StackTraceElement[]) o) sb.append("\tat ").append(e).append('\n');
            return sb.toString();
        });
    }

    public static String li1llI1ll(a kind, String msg) {
        if (msg == null) return null;
        if (kind == a.JSON) {
            try {
                String s = msg.trim();
                return s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2);
            } catch (Exception e) {
                return msg;
            }
        }
        if (kind == a.BORDER) {
            String line = "----------------------------------------";
            return line + "\n" + msg + "\n" + line;
        }
        return msg;
    }
}
