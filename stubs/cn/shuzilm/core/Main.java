// Stand-in for the Shuzilm device-id SDK: keeps its settings; reads no device id and answers empty ids through the callbacks.
package cn.shuzilm.core;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Main {
    public static volatile String account;
    public static final Map<String, String> config = new ConcurrentHashMap<>();

    public static void init(Context context, String account) { Main.account = account; }

    public static void setConfig(String key, String value) {
        if (key != null && value != null) config.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) { listener.handler(""); }

    public static void getHMSOpenAnmsID(Context context, Listener listener) { listener.handler(""); }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) { listener.handler(""); }
}
