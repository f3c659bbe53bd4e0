/*
 * Plain mutable holder pairing a native memory block address with its length; it does no checking.
 */
package unnamed;

public final class NativeBuffer {
    public long address; // 内存块地址
    public int length;  // 内存块大小

    public NativeBuffer(long address, int length) {
        this.address = address;
        this.length = length;
    }

}
