/*
 * Holds one set of loader settings: a group key, an on/off flag, a display label, cache and
 * preload flags, a source string and an AdLoader. An instance can be made only through the nested
 * Builder. Builder.create takes the key, the chained setters fill in the rest, and build copies
 * their current values into a fresh instance. After building, prependKey is the only method that
 * changes anything; every other method returns a field. Each method also times itself and prints
 * only when the elapsed milliseconds exceed a fixed constant, which never changes what it returns.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 记录配置
 */
public class LoaderRequestBuilder {

    /**
     * The only field changed after construction, through prependKey; it comes from the builder and
     * is null if create was given null.
     */
    private String key;// 组别名
    private boolean enabled;// 开关
    private String label; // 显示名称
    private boolean cacheable;// 是否缓存
    private boolean preload; // 是否预加载
    private String source; // 广告来源
    /**
     * The reference is copied from the builder, so every instance built from one builder shares
     * the same AdLoader object.
     */
    private AdLoader loader; // 广告加载器

    /**
     * Private, so instances come only from Builder.build, which assigns every field directly.
     */
    private LoaderRequestBuilder() {
    }

    /**
     * Fields left unset keep Java defaults (null for the strings and the loader, false for the
     * flags), and build passes those defaults through unchanged.
     */
    public static final class Builder {

        private String key; // 区分广告配置组
        private String source; // 区分广告来源
        private boolean enabled;// 开关
        private String label;// 区分广告名称
        private boolean cacheable; // 区分广告缓存状态
        private boolean preload; // 是否预加载
        private AdLoader loader; // 广告加载器

        /**
         * Private, so create is the entry point and a key is always supplied first, though it may
         * be null.
         */
        private Builder(String key) {
            this.key = key;
        }

        public static Builder create(String key) {
            long startTime = System.currentTimeMillis();
            
            Builder __result = new Builder(key);
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;
        }

        public Builder setEnabled(boolean enabled) { // 开关
            long startTime = System.currentTimeMillis();
            
            // Each setter returns this so calls chain, e.g.
            // create(k).setEnabled(true).setLabel(l).build().
            this.enabled = enabled;
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setKey(String key) {
            long startTime = System.currentTimeMillis();
            
            // Replaces the key passed to create; whichever value is set last before build is the
            // one copied.
            this.key = key;
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPreload(boolean preload) {
            long startTime = System.currentTimeMillis();
            
            this.preload = preload;
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLabel(String label) {
            long startTime = System.currentTimeMillis();
            
            this.label = label;
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheable(boolean cacheable) {
            long startTime = System.currentTimeMillis();
            
            this.cacheable = cacheable;
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            
            this.loader = loader;
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public LoaderRequestBuilder build() {
            long startTime = System.currentTimeMillis();
            
            // Fields are read when build runs, so one builder can make several instances. Later
            // setter calls do not alter instances already built, since each value is copied,
            // though the AdLoader object itself is shared.
            LoaderRequestBuilder builder = new LoaderRequestBuilder();
            builder.key = key;
            builder.label = label;
            builder.source = source;
            builder.loader = loader;
            builder.enabled = enabled;
            builder.cacheable = cacheable;
            builder.preload = preload;
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public Builder setSource(String source) {
            long startTime = System.currentTimeMillis();
            
            // Although declared after build, this value is read only when build runs, so it must
            // be set before that call to take effect.
            this.source = source;
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1711434612293L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    public void prependKey(String prefix) {
        long startTime = System.currentTimeMillis();
        
        // The prefix goes in front of the current key and can be applied more than once; e.g. key
        // "a" with prefix "x_" becomes "x_a", and a second call with "y_" gives "y_x_a". A null
        // key turns into the text "null" after the prefix, by Java string concatenation.
        this.key = prefix + key;
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612293L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612293L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result includes every prefix added by prependKey since build, not the key the
        // builder was given.
        return this.key;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612293L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612293L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False unless setCacheable(true) was called before build.
        return cacheable;
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612293L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the shared loader reference, or null if setLoader was never called.
        return loader;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612293L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False unless setEnabled(true) was called on the builder before build.
        return enabled;
    }

    public String getSource() {
        long startTime = System.currentTimeMillis();
        
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612293L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612293L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Like the other flags, false when the builder never set it.
        return preload;
    }
}
