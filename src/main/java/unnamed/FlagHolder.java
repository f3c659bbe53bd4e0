/*
 * Holds one boolean fixed at construction; getValue returns it inside the same elapsed-time check
 * used by the other classes.
 */
package unnamed;

public class FlagHolder {
    private final boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        long start = System.currentTimeMillis();
        boolean result = value;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612115L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
