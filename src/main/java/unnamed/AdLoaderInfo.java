/*
 * Holds a snapshot of an ad loader's weight, label, source name, slot count and a numeric kind
 * code, so callers can check and describe the kind without the loader itself. One constructor
 * copies these values from an AdLoader and picks the kind from its predicates. The other takes
 * them from an AdConfig2 plus an explicit kind and slot count. The isKind methods compare the
 * stored code with the constants, and describeKind calls them in turn to choose a decoded label.
 * Only kind is mutable, so reassigning it later changes what the predicates and describeKind
 * report.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderInfo {
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_0 = 0;

    /**
     * Unlike the other fields, this one is not final. The predicates read its current value, and
     * nothing here limits it to the four constants.
     */
    public int kind;
    public final double weight;
    public final String source;
    public final int slots;
    public final String label;

    public AdLoaderInfo(AdLoader loader) {
        this.weight = loader.getWeight();
        this.label = loader.getLabel();
        this.source = loader.getSourceName();
        // The checks run in the order 1, 2, 3. A loader answering true to both isKind1 and isKind2
        // is stored as KIND_1, and one answering false to all three gets KIND_0.
        if (loader.isKind1()) {
            this.kind = KIND_1;
        } else if (loader.isKind2()) {
            this.kind = KIND_2;
        } else if (loader.isKind3()) {
            this.kind = KIND_3;
        } else {
            this.kind = KIND_0;
        }

        this.slots = loader.getSlots();
    }

    public boolean isKind1() {
        // The elapsed time around the comparison is checked against a fixed threshold and printed
        // only when it is above it; the returned value never depends on that check.
        long start = System.currentTimeMillis();
        boolean result = this.kind == KIND_1;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612113L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isKind3() {
        long start = System.currentTimeMillis();
        boolean result = this.kind == KIND_3;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612113L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isKind0() {
        long start = System.currentTimeMillis();
        boolean result = this.kind == KIND_0;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612113L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean isKind2() {
        long start = System.currentTimeMillis();
        boolean result = this.kind == KIND_2;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612113L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The branches test kinds 1, 2, 3 and 0 in that order, and each returns its own decoded text.
     * The last branch is taken only for a code outside 0–3, for example kind 7 passed to the
     * config constructor.
     */
    public String describeKind() {
        long start = System.currentTimeMillis();
        if (isKind1()) {
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1711434612113L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return text;
        } else if (isKind2()) {
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long end4 = System.currentTimeMillis();
            if (end4 - start > 1711434612113L) {
                System.out.println(end4 - start + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return text;
        } else if (isKind3()) {
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long end6 = System.currentTimeMillis();
            if (end6 - start > 1711434612113L) {
                System.out.println(end6 - start + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return text;
        } else if (isKind0()) {
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long end8 = System.currentTimeMillis();
            if (end8 - start > 1711434612113L) {
                System.out.println(end8 - start + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return text;
        } else {
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long end10 = System.currentTimeMillis();
            if (end10 - start > 1711434612113L) {
                System.out.println(end10 - start + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Weight comes from the config's threshold, label from its placement and source from its slot
     * id. Kind is stored unchecked, so any int is accepted and is later reported through
     * describeKind's final branch if it is outside 0–3.
     */
    public AdLoaderInfo(AdConfig2 config, int kind, int slots) {
        this.weight = config.getThreshold();
        this.label = config.getPlacement();
        this.source = config.getSlotId();
        this.kind = kind;
        this.slots = slots;
    }
}
