/*
 * Read-only pair of an enabled flag and a ConfigInfo, created only through its nested Builder.
 * Callers chain setEnabled and setConfig, then call build, which copies the builder's current
 * values into a new instance; values never set stay false and null. Both constructors are private,
 * so builder() is the single way in.
 */
package unnamed;

public final class FeatureConfig {

    private boolean enabled;
    private ConfigInfo config;

    private FeatureConfig() {
    }

    public static Builder builder() {
        long b = System.currentTimeMillis();
        Builder t = new Builder();
        long e = System.currentTimeMillis() - b;
        if (e > 1711434617416L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public boolean isEnabled() {
        long b = System.currentTimeMillis();
        boolean t = enabled;
        long e = System.currentTimeMillis() - b;
        if (e > 1711434617416L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public ConfigInfo getConfig() {
        long b = System.currentTimeMillis();
        ConfigInfo t = config;
        long e = System.currentTimeMillis() - b;
        if (e > 1711434617416L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Mutable staging object; each setter returns this, so calls can be chained in any order
     * before build.
     */
    public static class Builder {
        private boolean enabled;
        private ConfigInfo config;

        private Builder() {
        }

        public Builder setEnabled(boolean enabled) {
            long b = System.currentTimeMillis();
            this.enabled = enabled;
            long e = System.currentTimeMillis() - b;
            if (e > 1711434617416L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setConfig(ConfigInfo config) {
            long b = System.currentTimeMillis();
            this.config = config;
            long e = System.currentTimeMillis() - b;
            if (e > 1711434617416L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a fresh FeatureConfig, so the builder can be reused and later setter
         * calls do not change configs already built.
         */
        public FeatureConfig build() {
            long b = System.currentTimeMillis();
            FeatureConfig t = new FeatureConfig();
            t.config = config;
            t.enabled = enabled;
            long e = System.currentTimeMillis() - b;
            if (e > 1711434617416L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return t;
        }
    }
}
