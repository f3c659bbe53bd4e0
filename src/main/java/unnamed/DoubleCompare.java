/*
 * Orders two doubles in descending order: compare2 returns 0 when a == b, -1 when a is the larger
 * and 1 otherwise, so comparing 3.0 with 1.0 gives -1.
 */
package unnamed;

public class DoubleCompare {
    public int compare2(double a, double b) {
        long startTime = System.currentTimeMillis();
        if (a == b) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (a > b) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
    }
}
