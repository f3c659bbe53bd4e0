// Stand-in for DSBridge: a WebView whose page calls methods of registered Java objects ("namespace.method") and back.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();
    private final Map<Integer, OnReturnValue> returnHandlers = new ConcurrentHashMap<>();
    private final AtomicInteger callIds = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) { this(context, null); }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Runs a script on the main thread. */
    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.evaluateJavascript(script, null);
        else mainHandler.post(() -> super.evaluateJavascript(script, null));
    }

    /** Calls a JavaScript handler of the page; its answer comes to handler through the bridge's returnValue. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = callIds.incrementAndGet();
        if (handler != null) returnHandlers.put(id, handler);
        JSONArray data = new JSONArray();
        if (args != null) for (Object a : args) data.put(a);
        JSONObject message = new JSONObject();
        try {
            message.put("method", method).put("callbackId", id).put("data", data.toString());
        } catch (JSONException ignored) {
        }
        evaluateJavascript("window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ")");
    }

    /** The page-side entry: "namespace.method" with the argument as JSON {"data": ..., "_dscbstub": callback name}. */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject result = new JSONObject();
            try {
                int dot = methodName.lastIndexOf('.');
                Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject arg = argStr == null ? new JSONObject() : new JSONObject(argStr);
                Object data = arg.opt("data");
                String callback = arg.optString("_dscbstub", null);
                result.put("code", -1);
                if (target == null) return result.toString();
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                    Class<?>[] types = m.getParameterTypes();
                    Object value = types.length > 0 && types[0] == JSONObject.class && data instanceof String ? new JSONObject((String) data)
                            : types.length > 0 && types[0] == String.class && data != null ? data.toString() : data;
                    Object ret;
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        ret = m.invoke(target, value, (CompletionHandler<Object>) v -> {
                            if (callback != null) evaluateJavascript("try{" + callback + "(" + JSONObject.quote(String.valueOf(v)) + ");delete window." + callback + "}catch(e){}");
                        });
                    } else if (types.length == 1) {
                        ret = m.invoke(target, value);
                    } else continue;
                    result.put("code", 0);
                    if (ret != null) result.put("data", ret);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result.toString();
        }

        @JavascriptInterface
        public void returnValue(String message) {
            try {
                JSONObject json = new JSONObject(message);
                OnReturnValue handler = returnHandlers.remove(json.getInt("id"));
                if (handler != null) handler.onValue(json.opt("data"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
