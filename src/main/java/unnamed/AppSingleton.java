/*
 * Holds a single AppSingleton. The private constructor runs once, when the JVM first initializes
 * InstanceHolder on the first getInstance call. Class initialization makes that creation
 * thread-safe.
 */
package unnamed;

/**
 * 应用单例
 * 单例与对象的根本区别在于单例类保证只有一个实例，对外提供一个访问方法给调用者。而对象不具备这样的功能。
 *
 */

public class AppSingleton extends BaseSingleton {

    private AppSingleton() {

    }

    public static AppSingleton getInstance() {
        return AppSingleton.InstanceHolder.getInstance();
    }

    //InstanceHolder为辅助类，其无论获取应用单例次数多少，都只会调用到一次应用单例的构造函数
    public static class InstanceHolder {
        private static final AppSingleton INSTANCE = new AppSingleton();

        private InstanceHolder() {

        }

        public static AppSingleton getInstance() {
            return INSTANCE;
        }

    }
}
