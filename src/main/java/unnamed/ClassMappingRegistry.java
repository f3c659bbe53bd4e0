/*
 * Binds abstract types to concrete classes in ComponentRegistry, keyed by each abstract type's
 * canonical name. registerAll is the public entry and makes four registrations in a fixed sequence
 * through registerMapping. Each method measures its own elapsed milliseconds and prints them only
 * when they exceed a fixed threshold.
 */
package unnamed;

public class ClassMappingRegistry {
    private static void registerMapping(Class<?> abstractClass, Class<?> concreteClass) {
        long start = System.currentTimeMillis();
        String abstractName = abstractClass.getCanonicalName();
        concreteClass.getCanonicalName();
        // The key is the abstract class's canonical name, and the concrete Class object is the
        // value handed to the registry.
        ComponentRegistry.register(abstractName, concreteClass);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612415L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long start = System.currentTimeMillis();
        registerMapping(AdService.class, AdServiceImpl.class);
        registerMapping(AdSdkProvider.class, AppAdInitializer.class);
        registerMapping(AdJsBridge.class, AdServiceProxy.class);
        registerMapping(UserApi2.class, AppServiceProxy.class);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612415L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
