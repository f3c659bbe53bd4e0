package unnamed

import kotlin.SinceKotlin

object ByteConstants {
    @JvmStatic
    @SinceKotlin("1.3")
    fun init() {}

    @JvmStatic
    @SinceKotlin("1.3")
    fun warmUp() {}

    /**
     * A constant holding the minimum value a value of type [Byte] can have.
     * 保有 [Byte] 类型可以拥有的最小值的常数。
     */
    const val MIN_VALUE: Byte = -0x80
    /**
     * A constant holding the maximum value a value of type [Byte] can have.
     * 保有 [Byte] 类型可以拥有的最大值的常数。
     */
    const val MAX_VALUE: Byte = 0x7F
    /**
     * The number of bytes used to represent an instance of [Byte] in a binary form.
     * 用于表示二进制形式的 [Byte] 实例的字节数。
     */
    const val SIZE_BYTES: Int = 1
    /**
     * The number of bits used to represent an instance of [Byte] in a binary form.
     * 用于表示二进制形式的 [Byte] 实例的位数。
     */
    const val SIZE_BITS: Int = 8

}
