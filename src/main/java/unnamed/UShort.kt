package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or
import kotlin.experimental.xor
import kotlin.jvm.JvmInline

/**
 * An unsigned 16-bit integer.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
public value class UShort @PublishedApi internal constructor(@PublishedApi internal val data: Short) : Comparable<UShort> {
    @Suppress("OVERRIDE_BY_INLINE")
    public override inline operator fun compareTo(other: UShort): Int = data.toInt().and(0xFFFF).compareTo(other.data.toInt().and(0xFFFF))

    /**
     * Compares this value with the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun compareTo(other: UByte): Int = this.toInt().compareTo(other.toInt())

    /**
     * Compares this value with the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun compareTo(other: UInt): Int = this.toUInt().compareTo(other)

    /**
     * Compares this value with the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun compareTo(other: ULong): Int = this.toULong().compareTo(other)

    /**
     * Adds the other value to this value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun plus(other: UByte): UInt = this.toUInt().plus(other.toUInt())

    /**
     * Adds the other value to this value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun plus(other: UInt): UInt = this.toUInt().plus(other)

    
    
    /**
     * Adds the other value to this value.
     */
    
    
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun plus(other: UShort): UInt = this.toUInt().plus(other.toUInt())

    
    
    
    /**
     * Subtracts the other value from this value.
     */
    
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun minus(other: UByte): UInt = this.toUInt().minus(other.toUInt())

    /**
     * Subtracts the other value from this value.
     */
    
    
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun minus(other: UInt): UInt = this.toUInt().minus(other)

    /**
     * Subtracts the other value from this value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun minus(other: UShort): UInt = this.toUInt().minus(other.toUInt())

    /**
     * Adds the other value to this value.
     *

     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun plus(other: ULong): ULong = this.toULong().plus(other)

    /**
     * Subtracts the other value from this value.
     *

     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun minus(other: ULong): ULong = this.toULong().minus(other)

    /**
     * Multiplies this value by the other value.
     *

     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun times(other: ULong): ULong = this.toULong().times(other)

    /**
     * Divides this value by the other value.
     *

     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun div(other: ULong): ULong = this.toULong().div(other)

    /**
     * Calculates the remainder of dividing this value by the other value.
     *

     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun rem(other: ULong): ULong = this.toULong().rem(other)
    /**
     * Multiplies this value by the other value.
     *
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun times(other: UInt): UInt = this.toUInt().times(other)

    /**
     * Divides this value by the other value.
     *
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun div(other: UInt): UInt = this.toUInt().div(other)

    /**
     * Calculates the remainder of dividing this value by the other value.
     *
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun rem(other: UInt): UInt = this.toUInt().rem(other)

    /**
     * Multiplies this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun times(other: UByte): UInt = this.toUInt().times(other.toUInt())

    /**
     * Multiplies this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun times(other: UShort): UInt = this.toUInt().times(other.toUInt())

    /**
     * Divides this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun div(other: UByte): UInt = this.toUInt().div(other.toUInt())

    /**
     * Divides this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun div(other: UShort): UInt = this.toUInt().div(other.toUInt())

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun rem(other: UByte): UInt = this.toUInt().rem(other.toUInt())

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun rem(other: UShort): UInt = this.toUInt().rem(other.toUInt())

    /**
     * Divides this value by the other value, rounding down.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun floorDiv(other: UByte): UInt = this.toUInt().div(other.toUInt())

    /**
     * Divides this value by the other value, rounding down.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun floorDiv(other: UShort): UInt = this.toUInt().div(other.toUInt())

    /**
     * Divides this value by the other value, rounding down.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun floorDiv(other: UInt): UInt = this.toUInt().div(other)

    /**
     * Divides this value by the other value, rounding down.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun floorDiv(other: ULong): ULong = this.toULong().div(other)

    /**
     * Calculates the modulus of this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun mod(other: UByte): UByte = this.toUInt().rem(other.toUInt()).toUByte()

    /**
     * Calculates the modulus of this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun mod(other: UShort): UShort = UShort(this.toUInt().rem(other.toUInt()).toShort())

    /**
     * Calculates the modulus of this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun mod(other: UInt): UInt = this.toUInt().rem(other)

    /**
     * Calculates the modulus of this value by the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun mod(other: ULong): ULong = this.toULong().rem(other)

    /**
     * Increments this value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun inc(): UShort = UShort(data.inc())

    /**
     * Decrements this value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun dec(): UShort = UShort(data.dec())

    /**
     * Inverts the bits of this value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun inv(): UShort = UShort(data.inv())

    /**
     * Bitwise AND of this value and the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline infix fun and(other: UShort): UShort = UShort(this.data and other.data)

    /**
     * Bitwise OR of this value and the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline infix fun or(other: UShort): UShort = UShort(this.data or other.data)

    /**
     * Bitwise XOR of this value and the other value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline infix fun xor(other: UShort): UShort = UShort(this.data xor other.data)

    /**
     * Creates a range from this value to the specified [other] value.
     */
    
    
    @Suppress("NOTHING_TO_INLINE")
    private inline operator fun rangeTo(other: UShort): UIntRange = UIntRange(this.toUInt(), other.toUInt())

    /**
     * Converts this value to a [Byte].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toByte(): Byte = data.toByte()

    /**
     * Converts this value to a [Short].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toShort(): Short = data

    /**
     * Converts this value to an [Int].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toInt(): Int = data.toInt() and 0xFFFF

    /**
     * Converts this value to a [Long].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toLong(): Long = data.toLong() and 0xFFFF

    /**
     * Converts this value to a [UByte].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toUByte(): UByte = data.toByte().toUByte()

    /**
     * Returns this value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toUShort(): UShort = this

    /**
     * Converts this value to a [UInt].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toUInt(): UInt = (data.toInt() and 0xFFFF).toUInt()

    /**
     * Converts this value to a [ULong].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toULong(): ULong = (data.toLong() and 0xFFFF).toULong()

    /**
     * Converts this value to a [Float].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toFloat(): Float = this.toInt().toFloat()

    /**
     * Converts this value to a [Double].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun toDouble(): Double = this.toInt().toDouble()
 
    /** Returns a string representation of this [UShort] value as an unsigned decimal. */
    public override fun toString(): String = data.toInt().and(0xFFFF).toString()

    public companion object {
        /**
         * The minimum value of unsigned short type.
         */
        public const val MIN_VALUE: Short = 0

        /**
         * The maximum value of unsigned short type.
         */
        public const val MAX_VALUE: Short = -1

        /**
         * The number of bytes used to represent an instance of [UShort] in a binary form.
         */
        public const val SIZE_BYTES: Int = 2

        /**
         * The number of bits used to represent an instance of [UShort] in a binary form.
         */
        public const val SIZE_BITS: Int = 16
    }
}
