/*
 * Orders AdLoaderInfo entries by their weight field. The raw Comparator entry point casts its
 * arguments and hands them to compareItems, which uses the inherited compare2 to compare the two
 * weights. Both methods time their work and print it past a fixed threshold.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator extends DoubleCompare implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        long startTime = System.currentTimeMillis();
        // Arguments that are not AdLoaderInfo throw ClassCastException here.
        int result = this.compareItems((AdLoaderInfo) object1, (AdLoaderInfo) object2);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711434612113L) {
            System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareItems(AdLoaderInfo object1, AdLoaderInfo object2) {
        long startTime = System.currentTimeMillis();
        // The weights are read before the identity check, so a null argument throws even when both
        // arguments are the same reference.
        double value1 = object1.weight;
        double value2 = object2.weight;

        // The same instance always compares as equal without calling compare2.
        if (object1 == object2) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612113L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(value1, value2);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711434612113L) {
            System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
