/*
 * Keeps one process-wide table of BaseOptions instances, keyed by a class's canonical name. The
 * static initializer fills it when the class loads: it calls registerModule once per listed class,
 * and that method builds an implementation by reflection and stores it only if creation succeeds.
 * getModule looks an instance up by the requested class's canonical name. initModules calls init
 * on every stored instance with the same Application and FeatureConfig, so a module that failed to
 * register is neither returned nor initialized.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public final class AdProvider2 {
    /**
     * 已注册的模块,按类名索引
     */
    private final static Map<String, BaseOptions> modules = new Hashtable<String, BaseOptions>();


    static {
        // Each call pairs a key class's canonical name with a decoded implementation class name;
        // getModule later queries by that key.
        registerModule(ContentOptions.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(AdLoader4.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderContract.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(SyncSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static <T extends BaseOptions> T getModule(Class<T> tClass) {
        long startTime = System.currentTimeMillis();
        // Unchecked cast that yields null when nothing was registered under the name, so callers
        // must handle a missing module.
        T mT = (T) modules.get(tClass.getCanonicalName());
        long l = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only above a fixed threshold; the returned module is unaffected.
        if (l > 1711434617425L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mT;
    }

    public static void initModules(Application application, FeatureConfig config) {
        long startTime = System.currentTimeMillis();
        Set<Map.Entry<String, BaseOptions>> entrySet = modules.entrySet();
        for (Map.Entry<String, BaseOptions> baseModuleEntry : entrySet) {
            BaseOptions options = baseModuleEntry.getValue();
            if (options != null) {
                // Hashtable does not tie iteration order to registration order, so no module can
                // count on another being initialized first.
                options.init(application, config);
            }
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1711434617425L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以v为类名实例化模块并以k注册,失败时改用k拼接后缀得到的类名
     *
     * @param k
     * @param v
     */
    private static void registerModule(String k, String v) {
        long startTime = System.currentTimeMillis();
        BaseOptions moduleOptions = null;
        try {
            // First choice is the class named by v, created through its no-argument constructor.
            moduleOptions = (BaseOptions) Class.forName(v).newInstance();
        } catch (Exception e) {
            try {
                // Fallback class name is k plus a decoded suffix; if this also fails the error is
                // swallowed and nothing is registered for k.
                moduleOptions = (BaseOptions) Class.forName(k + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception ex) {
                //ignored
            }
        }
        if (moduleOptions != null) {
            modules.put(k, moduleOptions);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1711434617425L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
