/*
 * Mutable pair of an int number and a value of type T, with getters, setters and three
 * constructors.
 */
package unnamed;

public class ValueHolder<T> {
    /**
     * Public, so other code can read or write it directly without going through setValue and
     * getValue.
     */
    public T value;

    public void setValue(T value) {
        long start = System.currentTimeMillis();

        this.value = value;


        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434612561L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Also public, and it stays 0 unless a constructor or setNumber sets it.
     */
    public int number;

    
    /**
     * Leaves number at 0 and value at null.
     */
    public ValueHolder() {
    }

     /**
      * Delegates to the two-argument constructor with a null value; for example, new
      * ValueHolder<>(5) holds number 5 and value null.
      */
     public ValueHolder(int number) {
        this(number, null);
     }
     public ValueHolder(int number, T value) {
        this.number = number;
        this.value = value;
     }
    public T getValue() {
        long start = System.currentTimeMillis();

        T v = this.value;


        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434612561L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public void setNumber(int number) {
        long start = System.currentTimeMillis();

        this.number = number;


        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434612561L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public int getNumber() {
        long start = System.currentTimeMillis();

        int n = this.number;


        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434612561L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

}
