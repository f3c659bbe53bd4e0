package unnamed;

import java.util.Map;

public class AdRequest3 {

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    private PositionConfigCallback handle;
    private String label;
    private String key;
    private Double ratio;
    private boolean enabled;
    private Map<String, Double> weights;
    private int count;
    private int level;
    private String title;

    public static SettingsBuilder newBuilder() {
        final long time = System.currentTimeMillis();
        final SettingsBuilder ret = new SettingsBuilder();
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public boolean hasWeights() {
        final long time = System.currentTimeMillis();
        final boolean ret = ((isSingleCount() && getWeights() != null && (getWeights().size() != 0)));
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public boolean isSingleCount() {
        final long time = System.currentTimeMillis();
        final boolean ret = ((count == 1));
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static boolean isModeOne(int i) {
        final long time = System.currentTimeMillis();
        final boolean ret = (i == MODE_ONE);
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String setKey(AdRequest3 adRequest3, String str) {
        final long time = System.currentTimeMillis();
        adRequest3.key = str;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public static Double setRatio(AdRequest3 adRequest3, Double d2) {
        final long time = System.currentTimeMillis();
        adRequest3.ratio = d2;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d2;
    }

    public boolean isEnabled() {
        final long time = System.currentTimeMillis();
        final boolean ret = enabled;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String setTitle(AdRequest3 adRequest3, String str) {
        final long time = System.currentTimeMillis();
        adRequest3.title = str;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public static int setCount(AdRequest3 adRequest3, int i) {
        final long time = System.currentTimeMillis();
        adRequest3.count = i;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    public static Map setWeights(AdRequest3 adRequest3, Map map) {
        final long time = System.currentTimeMillis();
        adRequest3.weights = map;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    public String getKey() {
        final long time = System.currentTimeMillis();
        final String ret = key;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public boolean isUnweighted() {
        final long time = System.currentTimeMillis();
        final boolean ret = (isSingleCount() && (getWeights() == null || getWeights().size() == 0));
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public String getLabel() {
        final long time = System.currentTimeMillis();
        final String ret = label;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public Double getRatio() {
        final long time = System.currentTimeMillis();
        final Double ret = ratio;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static int setLevel(AdRequest3 adRequest3, int i) {
        final long time = System.currentTimeMillis();
        adRequest3.level = i;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    public static String modeLabel(int i) {
        final long time = System.currentTimeMillis();
        String ret = "";
        if (i == MODE_ZERO)
            ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        else if (i == MODE_ONE)
            ret = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        else if (i == MODE_TWO)
            ret = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        else if (i == MODE_THREE)
            ret = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public PositionConfigCallback getHandle() {
        final long time = System.currentTimeMillis();
        final PositionConfigCallback ret = handle;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public int getCount() {
        final long time = System.currentTimeMillis();
        final int ret = count;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static PositionConfigCallback setHandle(AdRequest3 adRequest3, PositionConfigCallback adLoaderStore) {
        final long time = System.currentTimeMillis();
        adRequest3.handle = adLoaderStore;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoaderStore;
    }

    public static String setLabel(AdRequest3 adRequest3, String str) {
        final long time = System.currentTimeMillis();
        adRequest3.label = str;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public int getLevel() {
        final long time = System.currentTimeMillis();
        final int ret = level;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public Map<String, Double> getWeights() {
        final long time = System.currentTimeMillis();
        final Map<String, Double> ret = weights;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public String getTitle() {
        final long time = System.currentTimeMillis();
        final String ret = title;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static boolean setEnabled(AdRequest3 adRequest3, boolean z) {
        final long time = System.currentTimeMillis();
        adRequest3.enabled = z;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    public static final class SettingsBuilder {

        private PositionConfigCallback handle;
        private String label;
        private String key;
        private Double ratio;
        private boolean enabled = false;
        private Map<String, Double> weights;
        private int count;
        private int level;
        private String title;

        private SettingsBuilder() {
        }

        public SettingsBuilder withHandle(PositionConfigCallback adLoaderStore) {
            final long time = System.currentTimeMillis();
            handle = adLoaderStore;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withLevel(int i) {
            final long time = System.currentTimeMillis();
            level = i;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withTitle(String str) {
            final long time = System.currentTimeMillis();
            title = str;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withCount(int i) {
            final long time = System.currentTimeMillis();
            count = i;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public AdRequest3 build() {
            final long time = System.currentTimeMillis();
            final AdRequest3 opts = new AdRequest3();
            setHandle(opts, handle);
            setRatio(opts, ratio);
            setWeights(opts, weights);
            setLevel(opts, level);
            setKey(opts, key);
            setTitle(opts, title);
            setLabel(opts, label);
            setCount(opts, count);
            setEnabled(opts, enabled);
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return opts;
        }

        public SettingsBuilder withEnabled(boolean z) {
            final long time = System.currentTimeMillis();
            enabled = z;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withKey(String str) {
            final long time = System.currentTimeMillis();
            key = str;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withWeights(Map<String, Double> map) {
            final long time = System.currentTimeMillis();
            weights = map;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withRatio(Double d2) {
            final long time = System.currentTimeMillis();
            ratio = d2;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withLabel(String str) {
            final long time = System.currentTimeMillis();
            label = str;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
    }

}
