/*
 * Process-wide mutable SDK settings in public static fields: debug flag, HTTP service with a
 * default implementation, headers, event sender, extra JSON parameters, app context and the
 * enabled switch.
 */
package unnamed;

import android.content.Context;

import com.bytedance.csj.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class SdkGlobals {

    public static boolean debugMode = false;

    public static IHttpService httpService = new DefaultHttpServiceImpl();
    /**
     * The default is the immutable empty map, so callers must assign a new map rather than put
     * into it.
     */
    public static Map<String, String> headers = Collections.emptyMap();

    public static EventSender eventSender;
    public static JSONObject extraParams = new JSONObject();

    public static Context appContext;
    public static boolean enabled;


    public static boolean isEnabled() {
        return enabled;
    }

}
