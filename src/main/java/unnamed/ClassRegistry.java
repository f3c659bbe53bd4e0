package unnamed;

/**
 * Binds interface types to implementation classes in ComponentRegistry, keyed by the interface's
 * canonical name. registerAll must run before anything resolves these interfaces, such as
 * AdLoader2.checkLogin looking up its user service.
 */
public class ClassRegistry {
    private static void register(Class<?> ShadowK, Class<?> shadowV) {
                long begin = System.currentTimeMillis();
        String keyName = ShadowK.getCanonicalName();
        String valName = shadowV.getCanonicalName();
        // The key is the canonical name string, while the value is the class object itself.
        ComponentRegistry.register(keyName, shadowV);
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1711434611992L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public static void registerAll() {
                long begin = System.currentTimeMillis();
        // Each call pairs one interface with the class that serves it.
        register(AdSdkAdapter.class, AlipayPaymentHelper.class);
        register(BuyFunctionApi.class, AdManagerImpl.class);
        register(CacheConfig2.class, ContentInitializer.class);
        register(ContextCallbackListener.class, ActivityLauncher.class);
        register(WeChatAdBridge.class, WxAuthPayHandler.class);
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1711434611992L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }
}
