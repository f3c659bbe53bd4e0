/*
 * Holds a single nullable String and gives it value-based equality. equals compares the value
 * after checking identity, type and canEqual, hashCode mixes the value's hash into a fixed seed,
 * and toString wraps the value between two strings from StringDecoder. Each method takes its start
 * time first and checks the elapsed time just before each of its returns.
 */
package unnamed;

// Every method times itself and prints a notice when the run time passes a fixed threshold.
public class ValueHolder2 {
    private String value;

    @Override
    public boolean equals(Object other) {
        // Taken before any work, so every return path measures the whole call.
        long start = System.currentTimeMillis();
        boolean result;
        // The same reference is equal without reading the value.
        if (other == this) {
            result = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612559L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (!(other instanceof ValueHolder2)) {
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612559L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            ValueHolder2 that = (ValueHolder2)other;
            // Asking the other object's canEqual lets a subclass that overrides it refuse equality
            // with this class, which keeps equals symmetric.
            if (!that.canEqual(this)) {
                result = false;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612559L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                Object thisValue = this.getValue();
                Object otherValue = that.getValue();
                // Two null values count as equal; a null on only one side does not.
                if (thisValue == null) {
                    if (otherValue != null) {
                        result = false;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1711434612559L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!thisValue.equals(otherValue)) {
                    result = false;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612559L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                result = true;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612559L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Seed 1 times 59 plus 43 for a null value gives 102; for value "a" (hash 97) it gives 59
        // + 97 = 156. Equal values give equal hashes, as equals requires.
        byte result = 1;
        Object $value = this.getValue();
        int hash = result * 59 + ($value == null ? 43 : $value.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612559L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612559L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setValue(String value) {
        long start = System.currentTimeMillis();
        this.value = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612559L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        // True for this class and any subclass; a subclass may override it to narrow equality.
        boolean result = other instanceof ValueHolder2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612559L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // The value is appended as text, so a null value shows as "null" between the two decoded
        // strings.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612559L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
