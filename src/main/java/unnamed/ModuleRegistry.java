/*
 * Static registry from a module interface class to the module serving it, filled when the class
 * loads; getModule looks one up and initModules starts each.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.baidu.BaiduModule;
import com.talratra.guang.content.base.ContentBaseModule;

import java.util.LinkedHashMap;
import java.util.Map;

/** The content modules of the app by the interface they serve; AdSdk starts them all. */
public final class ModuleRegistry {

    /**
     * LinkedHashMap, so initModules starts the modules in the order they were put.
     */
    private static final Map<Class<? extends BaseOptions>, BaseOptions> MODULES = new LinkedHashMap<>();

    static {
        MODULES.put(ContentOptions.class, new ContentBaseModule());
        MODULES.put(ContentLoaderFactory.class, new BaiduModule());
    }

    /**
     * Answers null for a class that was never put.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseOptions> T getModule(Class<T> type) { return (T) MODULES.get(type); }

    public static void initModules(Application application, FeatureConfig config) {
        for (BaseOptions module : MODULES.values()) module.init(application, config);
    }
}
