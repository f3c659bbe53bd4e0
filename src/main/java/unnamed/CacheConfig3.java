/*
 * Holds one cache configuration whose key is fixed at construction, plus a nested Builder that
 * supplies defaults and assembles instances. The Builder collects values through chained
 * with-calls. build() then creates a config through the tag constructor and writes each remaining
 * field through the static setters. toBuilder() goes the other way, reading every field back
 * through the static getters, so calling build() on its result gives a separate config with the
 * same values. Each method other than the constructors reads System.currentTimeMillis() before and
 * after its work and prints the difference only when it exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

// 各方法中的耗时判断阈值极大，正常情况下不会输出
public final class CacheConfig3 {
    /**
     * Assigned once, by the private constructor. Every other field starts at the Java default
     * (null, false or 0) until build() fills it through the static setters.
     */
    private final String key;
    private ContentLoadListener policy;
    private boolean persistent;
    private String title;
    private int pageCount;
    private int maxSize;
    private AdCallback loader;
    /**
     * There is no static getter for this field. For that reason the Builder copy constructor reads
     * it through the instance method isCacheEnabled().
     */
    private boolean cacheEnabled;
    private InfoTextSize textSize;
    private String description;

    // 私有构造函数，仅设置 key
    private CacheConfig3(
            String key) {
        this.key = key;
        // 其余字段由Builder赋值
    }

    /**
     * The tag argument is never read. It only separates this public overload from the private
     * key-only one, and build() passes null for it.
     */
    public CacheConfig3(String key, ConstructorTag tag) {
        this(key);
    }

    /**
     * Static setters take the target config as a parameter and return the value they stored, not
     * the config, so they cannot be chained. build() calls them one after another instead.
     */
    public static String setTitle(CacheConfig3 config, String title) {
        long tic = System.currentTimeMillis();
        config.title = title;
        long ticToc = System.currentTimeMillis() - tic;
        if (ticToc > 1711434617419L) {
            // When this branch runs, the printed line is the elapsed milliseconds followed by
            // whatever StringDecoder.decode returns for the two byte arrays. The same pattern
            // recurs in every timed method below.
            System.out.println(ticToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return title;
    }

    /**
     * This static reader sees the same field as the instance getDescription(). The Builder copy
     * constructor uses this form.
     */
    public static String getDescription(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        String tacTic = config.description;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    public static int getPageCount(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        int tacTic = config.pageCount;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    /**
     * This static form of getLoader is the one the Builder copy constructor calls. The instance
     * getLoader() reads the same field.
     */
    public static AdCallback getLoader(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        AdCallback tacTic = config.loader;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    /**
     * Passes a null tag to reach the public Builder constructor, which forwards to the private
     * key-only one. For example, newBuilder("k").withPageCount(20).build() yields pageCount 20,
     * maxSize 10000, cacheEnabled false and textSize NORMAL.
     */
    public static Builder newBuilder(String key) {
        long tic = System.currentTimeMillis();
        Builder tacTic = new Builder(key, null);
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    public static InfoTextSize getTextSize(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        InfoTextSize tacTic = config.textSize;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    /**
     * Returns the flag it stored. Among the shown code, only build() calls this setter, so
     * cacheEnabled is written only while a config is being built.
     */
    public static boolean setCacheEnabled(CacheConfig3 config, boolean cacheEnabled) {
        long tic = System.currentTimeMillis();
        config.cacheEnabled = cacheEnabled;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return cacheEnabled;
    }

    /**
     * Differs from the instance setLoader(AdCallback) only in taking the config as a parameter and
     * returning the callback it stored.
     */
    public static AdCallback setLoader(CacheConfig3 config, AdCallback loader) {
        long tic = System.currentTimeMillis();
        config.loader = loader;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return loader;
    }

    public static int getMaxSize(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        int said = config.maxSize;
        long no = System.currentTimeMillis() - tic;
        if (no > 1711434617419L) {
            System.out.println(no + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return said;
    }

    /**
     * No range check is made, so zero or negative sizes are stored exactly as given.
     */
    public static int setMaxSize(CacheConfig3 config, int maxSize) {
        long tic = System.currentTimeMillis();
        config.maxSize = maxSize;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return maxSize;
    }

    /**
     * A null policy is stored as given. Builders made by newBuilder leave policy null unless
     * withPolicy is called.
     */
    public static ContentLoadListener setPolicy(CacheConfig3 config, ContentLoadListener policy) {
        long tic = System.currentTimeMillis();
        config.policy = policy;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return policy;
    }

    /**
     * Like setMaxSize, this stores any int unchecked. The Builder default of 10 arrives here
     * unless withPageCount changed it.
     */
    public static int setPageCount(CacheConfig3 config, int pageCount) {
        long tic = System.currentTimeMillis();
        config.pageCount = pageCount;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return pageCount;
    }

    public static String getTitle(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        String tacTic = config.title;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    /**
     * A null argument replaces the NORMAL default that the Builder would otherwise pass, and
     * nothing here restores it.
     */
    public static InfoTextSize setTextSize(CacheConfig3 config, InfoTextSize textSize) {
        long tic = System.currentTimeMillis();
        config.textSize = textSize;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return textSize;
    }

    public static ContentLoadListener getPolicy(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        ContentLoadListener value = config.policy;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return value;
    }

    /**
     * Only build() calls this in the shown code. After that, the flag is read through either
     * isPersistent overload.
     */
    public static boolean setPersistent(CacheConfig3 config, boolean persistent) {
        long tic = System.currentTimeMillis();
        config.persistent = persistent;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return persistent;
    }

    /**
     * Because key is final, this getter returns the same value for the whole life of the config.
     * The other fields can still change through the static setters.
     */
    public static String getKey(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        String tacTic = config.key;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    public static String setDescription(CacheConfig3 config, String description) {
        long tic = System.currentTimeMillis();
        config.description = description;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return description;
    }

    /**
     * Static twin of the instance isPersistent(). Both read the same field, and the Builder copy
     * constructor uses this one.
     */
    public static boolean isPersistent(CacheConfig3 config) {
        long tic = System.currentTimeMillis();
        boolean key = config.persistent;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return key;
    }

    /**
     * This is the only reader of cacheEnabled. The Builder copy constructor calls it because no
     * static getter exists for the field.
     */
    public boolean isCacheEnabled() {
        long tic = System.currentTimeMillis();
        boolean should = this.cacheEnabled;
        long heTodt = System.currentTimeMillis() - tic;
        if (heTodt > 1711434617419L) {
            System.out.println(heTodt + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return should;
    }

    public boolean isPersistent() {
        long tic = System.currentTimeMillis();
        boolean key = this.persistent;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return key;
    }

    /**
     * Returns the callback last stored by build(), the static setLoader or the instance setLoader,
     * whichever ran most recently.
     */
    public AdCallback getLoader() {
        long tic = System.currentTimeMillis();
        AdCallback tacTic = this.loader;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    // ==================== 用于创建副本的方法 ====================

    public Builder toBuilder() {
        long tic = System.currentTimeMillis();
        // Copies every field, including the final key, so build() on the returned Builder gives a
        // new instance. The policy, loader and textSize objects are shared by reference rather
        // than duplicated.
        Builder tacTic = new Builder(this);
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    public int getMaxSize() {
        long tic = System.currentTimeMillis();
        int value = this.maxSize;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return value;
    }

    public InfoTextSize getTextSize() {
        long tic = System.currentTimeMillis();
        InfoTextSize tacTic = this.textSize;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    public int getPageCount() {
        long tic = System.currentTimeMillis();
        int tacTic = this.pageCount;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    public String getTitle() {
        long tic = System.currentTimeMillis();
        String tacTic = this.title;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    /**
     * The only instance setter. It replaces the callback on a config that is already built, and a
     * later toBuilder() carries the new callback over.
     */
    public void setLoader(AdCallback loader) {
        long tic = System.currentTimeMillis();
        this.loader = loader;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    public ContentLoadListener getPolicy() {
        long tic = System.currentTimeMillis();
        ContentLoadListener value = this.policy;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return value;
    }

    public String getKey() {
        long tic = System.currentTimeMillis();
        String key = this.key;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return key;
    }

    public String getDescription() {
        long tic = System.currentTimeMillis();
        String tacTic = this.description;
        long tacToc = System.currentTimeMillis() - tic;
        if (tacToc > 1711434617419L) {
            System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tacTic;
    }

    // ==================== 内部Builder类 ====================

    public static class Builder {

        /**
         * Fixed for the life of the Builder, since no with-method changes it. A config for a
         * different key needs a new Builder.
         */
        private final String key;
        private ContentLoadListener policy;
        private boolean persistent;

        // 缓存配置项
        private String title = StringDecoder.decode(new byte[]{},
                new byte[]{});
        /**
         * These defaults apply only to Builders started from a key. The copy constructor
         * overwrites each of them with the source config's value.
         */
        private int pageCount = 10; // 默认值
        private int maxSize = 10000; // 默认值
        private boolean cacheEnabled = false; // 默认值

        // 回调相关
        private AdCallback loader;

        // 显示相关
        private InfoTextSize textSize = InfoTextSize.NORMAL; // 默认值

        // 描述
        private String description;

        /**
         * The tag is ignored and only selects this overload. newBuilder(String) passes null for
         * it.
         */
        public Builder(String key, ConstructorTag tag) {
            this(key);
        }

        /**
         * 从现有配置创建Builder
         */
        public Builder(CacheConfig3 config) {
            // A null config throws NullPointerException on this first read, because getKey
            // accesses the field directly.
            this.key = CacheConfig3.getKey(config);
            this.policy = CacheConfig3.getPolicy(config);
            this.loader = CacheConfig3.getLoader(config);
            this.persistent = CacheConfig3.isPersistent(config);
            // Uses the instance method because the outer class offers no static reader for
            // cacheEnabled.
            this.cacheEnabled = config.isCacheEnabled();

            this.title = CacheConfig3.getTitle(config);
            this.pageCount = CacheConfig3.getPageCount(config);
            this.maxSize = CacheConfig3.getMaxSize(config);
            this.textSize = CacheConfig3.getTextSize(config);
            this.description = CacheConfig3.getDescription(config);
        }

        /**
         * 创建新的Builder
         */
        private Builder(String key) {
            // Only key is set here. The other fields keep their declared initializers, or the Java
            // defaults where none is declared.
            this.key = key;
        }

        /**
         * 设置缓存最大数量
         */
        public Builder withMaxSize(int maxSize) {
            long tic = System.currentTimeMillis();
            // No validation happens, so the value reaches the config unchanged through setMaxSize
            // in build().
            this.maxSize = maxSize;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            // Returns the same Builder for chaining. Repeated calls overwrite each other, so
            // withMaxSize(50).withMaxSize(100) leaves 100.
            return this;
        }

        /**
         * 设置文字大小
         */
        public Builder withTextSize(InfoTextSize textSize) {
            long tic = System.currentTimeMillis();
            this.textSize = textSize;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * 设置缓存策略
         */
        public Builder withPolicy(ContentLoadListener policy) {
            long tic = System.currentTimeMillis();
            this.policy = policy;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * 设置缓存标题
         */
        public Builder withTitle(String title) {
            long tic = System.currentTimeMillis();
            this.title = title;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * 构建 CacheConfig3 对象
         *
         * @return 构建好的 CacheConfig3 实例
         */
        public CacheConfig3 build() {
            long tic = System.currentTimeMillis();
            // Each call creates a fresh instance, so one Builder can produce several independent
            // configs. Later with-calls do not reach configs already built.
            CacheConfig3 config = new CacheConfig3(key, null);
            // Each setter writes its own field, so the order of these calls does not change the
            // result. Any Builder field left out of this list would stay at the Java default in
            // the new config.
            CacheConfig3.setPolicy(config, this.policy);
            CacheConfig3.setPersistent(config, persistent);
            CacheConfig3.setTitle(config, title);
            CacheConfig3.setPageCount(config, pageCount);
            CacheConfig3.setMaxSize(config, maxSize);
            CacheConfig3.setTextSize(config, textSize);
            CacheConfig3.setCacheEnabled(config, cacheEnabled);
            CacheConfig3.setLoader(config, loader);
            CacheConfig3.setDescription(config, description);
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return config;
        }

        /**
         * 设置加载回调函数
         */
        public Builder withLoader(AdCallback loader) {
            long tic = System.currentTimeMillis();
            this.loader = loader;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * 设置每页数量
         */
        public Builder withPageCount(int pageCount) {
            long tic = System.currentTimeMillis();
            this.pageCount = pageCount;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * 设置持久化缓存
         */
        public Builder withPersistent(boolean persistent) {
            long tic = System.currentTimeMillis();
            this.persistent = persistent;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * 已废弃，不做任何设置
         */
        @Deprecated
        public Builder withLegacyMaxSize(int maxSize) {
            // The argument is never stored. After withMaxSize(200), a call to withLegacyMaxSize(5)
            // leaves maxSize at 200, and on a fresh Builder it stays at 10000.
            long tic = System.currentTimeMillis();
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * 设置缓存描述
         */
        public Builder withDescription(String description) {
            long tic = System.currentTimeMillis();
            // A null description is stored as given. It is also the value a newBuilder-made
            // Builder carries if this is never called.
            this.description = description;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * 设置缓存启用状态
         *
         * @param enabled 是否启用缓存
         * @return Builder对象
         */
        public Builder withCacheEnabled(boolean enabled) {
            long tic = System.currentTimeMillis();
            // Overrides the false default. The value reaches the config only through
            // setCacheEnabled inside build().
            this.cacheEnabled = enabled;
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434617419L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }
    }
}
