/*
 * Looks up a strategy entry for a placement in the configuration from PositionConfigCache,
 * matching by scale for type 5 and by name otherwise, then picks a section whose labels and
 * numeric range fit a requested summary and bound. resolveResult drives the flow: findEntry
 * locates the volume, cacheEntry asks the shared AdStrategyLoader to fetch sections when the
 * volume has none, and the section loops build a SearchResult. obtainResult wraps resolveResult so
 * callers get a non-null result, with a null section when nothing matched. findSegment then walks
 * a result's metrics, shifted by the stored offset, to find the one covering a value.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AdListenerHub {

    private static final int NO_INDEX = -1;
    /**
     * Label tried by resolveResult's second pass, and used as the lookup key when the requested
     * summary equals the decoded comparison value.
     */
    private static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set lazily by getCache under the class lock, then reused for every fetch request.
     */
    private static AdStrategyLoader instance;

    /**
     * Copies the inputs into a fresh SearchResult. A null section is how obtainResult marks a
     * miss, and upperBound becomes the offset that findSegment later adds to metric bounds. A
     * summary equal to the decoded comparison value is replaced by another decoded value.
     */
    private static SearchResult buildResult(String name, String summary, Library.Section section, double upperBound) {
        long startTime = System.currentTimeMillis();
        SearchResult result = new SearchResult();
        result.name = name;
        result.summary = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(summary) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : summary;
        result.detail = section;
        result.offset = upperBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Never returns null: when resolveResult finds no matching section, buildResult makes a result
     * with a null detail, so isValid on the returned object tells whether a section was found.
     */
    @NonNull
    public static SearchResult obtainResult(int type, @Nullable String name, int level, double upperBound, String summary) {
        long startTime = System.currentTimeMillis();
        SearchResult result = resolveResult(type, name, level, upperBound, summary);
        if (result == null) {
            result = buildResult(name, summary, null, upperBound);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only for a non-null volume whose section list is non-null and non-empty.
     */
    private static boolean hasEntries(Library.Volume ent) {
        long startTime = System.currentTimeMillis();
        boolean result = ent != null && ent.getSections() != null && ent.getSections().size() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Synchronized so that concurrent first calls store one loader reference and all later calls
     * share it.
     */
    private synchronized static AdStrategyLoader getCache() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = AdStrategyLoader.getInstance();
        }
        AdStrategyLoader result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Half-open test that accepts the bounds in either order. Target 5 with bounds (10, 0) or (0,
     * 10) gives true, while target 10 gives false because the upper end is excluded.
     */
    private static boolean inRange(double target, double lower, double upper) {
        long startTime = System.currentTimeMillis();
        double a = Math.min(lower, upper);
        double b = Math.max(lower, upper);
        boolean result = target >= a && target < b;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the same lookup as resolveResult, including the fetch request for a volume without
     * sections. It then reports only whether the volume holds sections once cacheEntry has
     * returned. A null or unmatched volume gives false.
     */
    public static boolean isAvailable(int type, String name, int level) {
        long startTime = System.currentTimeMillis();
        Library.Volume ent = findEntry(type, PositionConfigCache.getAdConfig(), name, level);
        if (ent != null) {
            cacheEntry(ent);
        }
        boolean result = hasEntries(ent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static Library.Metrics findSegment(double w, SearchResult local) {
        long startTime = System.currentTimeMillis();
        Library.Metrics result = null;
        if (local != null && local.detail != null && local.detail.getMetrics() != null && w >= 0) {
            double pos = local.offset;
            List<Library.Metrics> ints = local.detail.getMetrics();
            for (Library.Metrics seg : ints) {
                if (inRange(w, pos + seg.getWidth(), pos + seg.getDepth())) {
                    result = seg;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps only the codes 1 to 6 and 8. Anything else, including 7, maps to NO_INDEX, so it
     * matches a volume only if that volume's scale is -1.
     */
    private static int validateType(int value) {
        long startTime = System.currentTimeMillis();
        int result = (value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 8) ? value : NO_INDEX;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    private static Library.Volume findEntry(int type, Library wrap, @Nullable String key, int boxType) {
        long startTime = System.currentTimeMillis();
        int verified = validateType(boxType);
        Library.Volume result = null;
        if (type == 5) {
            if (wrap != null && wrap.getShelves() != null && wrap.getShelves().size() > 0) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Library.Volume box : wrap.getShelves()) {
                    if (verified == box.getScale()) {
                        result = box;
                        break;
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(key) && wrap != null && wrap.getShelves() != null) {
                for (Library.Volume box : wrap.getShelves()) {
                    if (key.equals(box.getName())) {
                        result = box;
                        break;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only a volume with a null or empty section list triggers a fetch through the shared loader,
     * keyed by its name and unit.
     */
    private static void cacheEntry(Library.Volume ent) {
        long startTime = System.currentTimeMillis();
        if (ent != null && (ent.getSections() == null || ent.getSections().size() == 0)) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ent.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getCache().fetchAndStore(ent.getName(), ent.getUnit());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans sections in two passes. In the first pass, the first section whose labels contain the
     * key and whose offset–count range holds upperBound wins. A labelled section outside its range
     * still sets matched, which skips the fallback and returns null. For example, a section with
     * the key and range [0, 10), asked with upperBound 12, yields null.
     */
    public static SearchResult resolveResult(int type, @Nullable String name, int level, double upperBound, String summary) {
        long startTime = System.currentTimeMillis();
        Library.Volume ent = findEntry(type, PositionConfigCache.getAdConfig(), name, level);
        if (ent != null) {
            cacheEntry(ent);
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(summary) ? fallbackKey : summary;
        SearchResult result = null;
        if (hasEntries(ent)) {
            boolean matched = false;
            for (Library.Section obj : ent.getSections()) {
                if (obj.getLabels() != null && obj.getLabels().size() > 0 && obj.getLabels().contains(key)) {
                    // inRange orders the two bounds itself, so offset and count may arrive in
                    // either order.
                    if (!inRange(upperBound, obj.getOffset(), obj.getCount())) {
                        matched = true;
                    } else {
                        result = buildResult(ent.getName(), summary, obj, upperBound);
                        matched = true;
                        break;
                    }
                }
            }
            // Only when no section carries the requested label, try the default label
            if (!matched) {
                for (Library.Section obj : ent.getSections()) {
                    // The fallback needs both the default label and the range, and the first such
                    // section in list order wins.
                    if (obj.getLabels() != null && obj.getLabels().size() > 0 && obj.getLabels().contains(fallbackKey) && inRange(upperBound, obj.getOffset(), obj.getCount())) {
                        result = buildResult(ent.getName(), summary, obj, upperBound);
                        break;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Holds one lookup outcome: a name, the requested summary, the matched section and the offset
     * that findSegment adds to metric bounds. lowerBound, upperBound, label and hint are filled
     * only by create.
     */
    public static final class SearchResult {
        public double offset;
        public double lowerBound;
        public double upperBound;
        public String name;
        public String label;
        public String hint;
        public String summary;
        public Library.Section detail;

        /**
         * Builds a result without a section, so isValid is false. The label fills label, hint and
         * summary, and lowerBound doubles as the offset.
         */
        public static SearchResult create(String name, double lowerBound, double upperBound, String label) {
            long startTime = System.currentTimeMillis();
            SearchResult obj = new SearchResult();
            obj.name = name;
            obj.lowerBound = lowerBound;
            obj.upperBound = upperBound;
            obj.label = label;
            obj.hint = label;
            obj.summary = label;
            obj.offset = lowerBound;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }

        /** The result carries a strategy section to price against. */
        public boolean isValid() {
            return detail != null;
        }

        /**
         * Needs a non-null detail, meaning isValid returns true, because detail's offset and count
         * are read directly.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
