/*
 * Wraps an AdLoader so that a natural-order sort puts loaders in descending eCPM. compareTo casts
 * its argument and defers to compareEcpm, and toString builds a description from the loader's
 * position id, source type, priority, source name and style. Each method times itself and prints
 * the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class EcpmLoaderComparator implements Comparable {
    /**
     * Compared first by reference and then by getEcpm(); it must be non-null on both sides.
     */
    public final AdLoader loader;

    public EcpmLoaderComparator(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object object) {
        long ti = System.currentTimeMillis();
        int ret = compareEcpm((EcpmLoaderComparator) object);
        long offset = System.currentTimeMillis() - ti;
        if (offset > 1711434612303L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The same loader gives 0. Otherwise the higher eCPM sorts first: 2.5 against 1.0 returns -1,
     * and 1.0 against 2.5 returns 1. Equal prices, and NaN, which fails both tests, fall through
     * to an identity-hash tie-break, so distinct loaders usually get a nonzero order, but
     * colliding hashes still return 0.
     */
    public int compareEcpm(EcpmLoaderComparator object) {
        long ti = System.currentTimeMillis();
        if (this.loader == object.loader) {
            long offset = System.currentTimeMillis() - ti;
            if (offset > 1711434612303L) {
                System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            double ecpm1 = this.loader.getEcpm();
            double ecpm2 = object.loader.getEcpm();
            if (ecpm1 > ecpm2) {
                long offset = System.currentTimeMillis() - ti;
                if (offset > 1711434612303L) {
                    System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (ecpm1 < ecpm2) {
                long offset = System.currentTimeMillis() - ti;
                if (offset > 1711434612303L) {
                    System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                long offset = System.currentTimeMillis() - ti;
                if (offset > 1711434612303L) {
                    System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(System.identityHashCode(this.loader), System.identityHashCode(object.loader));
            }
        }
    }

    @Override
    public String toString() {
        long ti = System.currentTimeMillis();
        // getAdSource() must return non-null here, or building the string throws.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdStyle() + "}";
        long offset = System.currentTimeMillis() - ti;
        if (offset > 1711434612303L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
