/*
 * Lazily creates one process-wide EventCallback and caches it. getInstance publishes it through a
 * volatile field with double-checked locking, and createInstance takes the concrete class from the
 * AdService in ComponentRegistry, falling back to NoOpTracker.
 */
package unnamed;

/**
 * 单例持有者，用于获取事件回调的实例
 */
public class ProviderHolder {
    // 使用volatile修饰，确保多线程下的可见性
    private static volatile EventCallback instance;

    /**
     * 获取事件回调实例，使用双重检查锁定确保线程安全
     * @return EventCallback实例
     */
    public static EventCallback getInstance() {
        long start = System.currentTimeMillis();
        EventCallback result;
        // The unlocked null test skips the lock once an instance is published, and the second test
        // inside the lock stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (EventCallback.class) {
                try {
                    if (instance == null) {
                        createInstance();
                    }
                } catch (Throwable e) {
                    long time = System.currentTimeMillis() - start;
                    if (time>1711434612039L){
                        System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Any Throwable is rethrown after the timing check. If it came before an
                    // assignment, instance stays null and the next call tries again.
                    throw e;
                }
            }
        }
        result = instance;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time>1711434612039L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void createInstance() {
        long start = System.currentTimeMillis();
        AdService adService = ComponentRegistry.get(AdService.class);

        // NoOpTracker is used when the service reports it is already initialized or names no
        // class, so a completed call leaves a non-null instance on every path.
        if (adService.isInitialized() || adService.getActivityClass() == null) {
            instance = new NoOpTracker();
        } else {
            Class<? extends EventCallback> trackerClass = adService.getActivityClass();

            // newInstance needs an accessible no-argument constructor, and any reflective failure
            // also falls back to NoOpTracker.
            try {
                // 尝试创建自定义EventCallback实例
                instance = trackerClass.newInstance();
            } catch (Exception e) {
                // 初始化失败时也使用NoOpTracker
                instance = new NoOpTracker();
            }
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time>1711434612039L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
