/*
 * Orders ad loaders by eCPM: compare casts both arguments to AdLoader and hands them to
 * compareEcpm, which reads each loader's eCPM and lets the inherited compare2 decide the order.
 * Elapsed time is printed only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdPriorityComparator extends DoubleCompare implements Comparator {

    @Override
    public int compare(Object o, Object t1) {
        long start = System.currentTimeMillis();
        int res = compareEcpm((AdLoader) o, (AdLoader) t1);
        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612113L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public int compareEcpm(AdLoader o1, AdLoader o2) {
        long start = System.currentTimeMillis();
        // A null loader keeps -1.0 as its eCPM, so null o1 against o2 at 2.5 becomes
        // compare2(-1.0, 2.5).
        double ecpm1 = -1.0f;
        double ecpm2 = -1.0f;
        if (o1 != null) {
            ecpm1 = o1.getEcpm();
        }
        if (o2 != null) {
            ecpm2 = o2.getEcpm();
        }
        // The same reference, including two nulls, returns 0 without calling compare2.
        if (o1 == o2) {
            long finish = System.currentTimeMillis() - start;
            if (finish > 1711434612113L) {
                System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            int res = compare2(ecpm1, ecpm2);
            long finish = System.currentTimeMillis() - start;
            if (finish > 1711434612113L) {
                System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }
}
