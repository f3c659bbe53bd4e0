/*
 * Orders LoaderEntry objects by their loader's score, highest first, wherever a raw Comparator is
 * accepted.
 */
package unnamed;

import java.util.Comparator;

public class ScoreDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long start = System.currentTimeMillis();
        // Both arguments are cast unchecked, so anything other than a LoaderEntry throws
        // ClassCastException.
        int result = compareScores((LoaderEntry) o1, (LoaderEntry) o2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612120L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareScores(LoaderEntry a1, LoaderEntry a2) {
        long start = System.currentTimeMillis();
        double v1 = a1.loader.getScore();
        // The arguments are swapped to get descending order. For example, scores 0.8 and 0.5 give
        // Double.compare(0.5, 0.8) = -1, so 0.8 sorts first, and NaN counts as largest and comes
        // first.
        int result = Double.compare(a2.loader.getScore(), v1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612120L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
