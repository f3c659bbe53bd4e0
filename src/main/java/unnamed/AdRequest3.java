/*
 * Holds a set of request settings (a callback handle, label, key, ratio, enabled flag,
 * string-to-double weight map, count, level and title) built through the nested SettingsBuilder. A
 * caller gets a builder from newBuilder, sets any subset of values with its with-methods, then
 * calls build, which creates a fresh instance and copies each builder value into it through the
 * static setX helpers. Instances expose plain getters plus derived checks: isSingleCount, and
 * hasWeights and isUnweighted, which split the count-of-one case by whether the weight map has
 * entries. Every method reads the wall clock before and after its work and prints a message only
 * when the measured span exceeds a fixed millisecond threshold, without changing the result.
 */
package unnamed;

import java.util.Map;

/**
 * The instance has no instance setters; its fields change only through the public static setX
 * helpers, which take the target instance as their first argument, so code outside the builder can
 * also change an instance after build.
 */
public class AdRequest3 {

    /**
     * The four mode codes 0 to 3 are the only values modeLabel maps to a label, and isModeOne
     * tests for 1 alone; no field of the instance stores a mode.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    /**
     * Stored and returned, but never invoked by this class.
     */
    private PositionConfigCallback handle;
    private String label;
    private String key;
    /**
     * Boxed, so it stays null when withRatio was never called on the builder.
     */
    private Double ratio;
    private boolean enabled;
    /**
     * Held by reference as passed in, so later changes to the caller's map show through
     * getWeights, hasWeights and isUnweighted.
     */
    private Map<String, Double> weights;
    /**
     * Only the value 1 matters to the derived checks; a builder that never calls withCount leaves
     * it at 0, which makes isSingleCount, hasWeights and isUnweighted all false.
     */
    private int count;
    private int level;
    private String title;

    /**
     * The returned builder starts at Java defaults: null references, zero for count and level,
     * enabled false.
     */
    public static SettingsBuilder newBuilder() {
        // The two clock reads around the work give elapsed milliseconds; the message prints only
        // if that span exceeds the fixed threshold, and the returned value is the same either way.
        final long time = System.currentTimeMillis();
        final SettingsBuilder ret = new SettingsBuilder();
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * True only for count 1 with a non-null, non-empty map: count 1 with {a=0.5} gives true, while
     * count 1 with an empty map, or count 2 with any map, gives false. The null test runs before
     * size(), so a missing map never throws here.
     */
    public boolean hasWeights() {
        final long time = System.currentTimeMillis();
        final boolean ret = ((isSingleCount() && getWeights() != null && (getWeights().size() != 0)));
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Exact comparison, so 0, negative counts and counts above 1 are all treated alike.
     */
    public boolean isSingleCount() {
        final long time = System.currentTimeMillis();
        final boolean ret = ((count == 1));
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Static because it tests a caller-supplied mode rather than any instance field.
     */
    public static boolean isModeOne(int mode) {
        final long time = System.currentTimeMillis();
        final boolean ret = (mode == MODE_ONE);
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Each static setX writes one field on the given instance and returns the value it was given,
     * so the call can sit inside an expression; a null instance throws NullPointerException at the
     * assignment.
     */
    public static String setKey(AdRequest3 adRequest3, String newKey) {
        final long time = System.currentTimeMillis();
        adRequest3.key = newKey;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newKey;
    }

    public static Double setRatio(AdRequest3 adRequest3, Double newRatio) {
        final long time = System.currentTimeMillis();
        adRequest3.ratio = newRatio;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newRatio;
    }

    public boolean isEnabled() {
        final long time = System.currentTimeMillis();
        final boolean ret = enabled;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String setTitle(AdRequest3 adRequest3, String newTitle) {
        final long time = System.currentTimeMillis();
        adRequest3.title = newTitle;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newTitle;
    }

    public static int setCount(AdRequest3 adRequest3, int newCount) {
        final long time = System.currentTimeMillis();
        adRequest3.count = newCount;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newCount;
    }

    /**
     * Takes a raw Map, so the compiler does not check key and value types here; build passes the
     * builder's Map<String, Double>.
     */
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

    /**
     * Complement of hasWeights within the count-1 case: for count 1 exactly one of the two is
     * true, for any other count both are false. For example, count 1 with weights null gives true.
     */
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

    public static int setLevel(AdRequest3 adRequest3, int newLevel) {
        final long time = System.currentTimeMillis();
        adRequest3.level = newLevel;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newLevel;
    }

    /**
     * Compares the mode against the four constants in order and returns the decoded label for the
     * first match; any other value, such as -1 or 4, leaves ret as the empty string it starts
     * with.
     */
    public static String modeLabel(int mode) {
        final long time = System.currentTimeMillis();
        String ret = "";
        if (mode == MODE_ZERO)
            ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        else if (mode == MODE_ONE)
            ret = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        else if (mode == MODE_TWO)
            ret = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        else if (mode == MODE_THREE)
            ret = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        // The timing is taken after the branch, so the measured span includes the decoding.
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Null when the builder never received a handle.
     */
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

    public static PositionConfigCallback setHandle(AdRequest3 adRequest3, PositionConfigCallback newHandle) {
        final long time = System.currentTimeMillis();
        adRequest3.handle = newHandle;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newHandle;
    }

    public static String setLabel(AdRequest3 adRequest3, String newLabel) {
        final long time = System.currentTimeMillis();
        adRequest3.label = newLabel;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newLabel;
    }

    /**
     * Stored and returned with no range check; any int given to the builder passes through.
     */
    public int getLevel() {
        final long time = System.currentTimeMillis();
        final int ret = level;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns the stored reference itself, so callers that change the map change this instance's
     * weights.
     */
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

    /**
     * Returns the value given rather than the previous one, like the other setX helpers.
     */
    public static boolean setEnabled(AdRequest3 adRequest3, boolean newEnabled) {
        final long time = System.currentTimeMillis();
        adRequest3.enabled = newEnabled;
        final long diff = System.currentTimeMillis() - time;
        if (diff > 1711434612131L)
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newEnabled;
    }

    /**
     * Collects values in its own fields until build; reusing one builder for several build calls
     * yields separate instances that share the same handle and weights references.
     */
    public static final class SettingsBuilder {

        private PositionConfigCallback handle;
        private String label;
        private String key;
        private Double ratio;
        /**
         * Explicitly false, the same as the Java default for boolean.
         */
        private boolean enabled = false;
        private Map<String, Double> weights;
        private int count;
        private int level;
        private String title;

        /**
         * Private, so outside this class a builder can only be obtained from newBuilder.
         */
        private SettingsBuilder() {
        }

        /**
         * Each with-method overwrites one field and returns this so calls chain; a later call for
         * the same field replaces the earlier value.
         */
        public SettingsBuilder withHandle(PositionConfigCallback newHandle) {
            final long time = System.currentTimeMillis();
            handle = newHandle;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withLevel(int newLevel) {
            final long time = System.currentTimeMillis();
            level = newLevel;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withTitle(String newTitle) {
            final long time = System.currentTimeMillis();
            title = newTitle;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withCount(int newCount) {
            final long time = System.currentTimeMillis();
            count = newCount;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Creates a new instance and copies all nine builder fields into it, so any field never
         * set on the builder arrives as its default. The order of the copies does not affect the
         * result, since each writes a different field.
         */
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
            // This timing spans all nine copies together.
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return opts;
        }

        /**
         * Needed to turn the flag on, since the builder starts it as false.
         */
        public SettingsBuilder withEnabled(boolean newEnabled) {
            final long time = System.currentTimeMillis();
            enabled = newEnabled;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withKey(String newKey) {
            final long time = System.currentTimeMillis();
            key = newKey;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Stores the caller's map itself, not a copy; changes made to it before or after build
         * stay visible in the built instance.
         */
        public SettingsBuilder withWeights(Map<String, Double> map) {
            final long time = System.currentTimeMillis();
            weights = map;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Accepts null, which build passes unchanged through to getRatio.
         */
        public SettingsBuilder withRatio(Double newRatio) {
            final long time = System.currentTimeMillis();
            ratio = newRatio;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public SettingsBuilder withLabel(String newLabel) {
            final long time = System.currentTimeMillis();
            label = newLabel;
            final long diff = System.currentTimeMillis() - time;
            if (diff > 1711434612131L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
    }

}
