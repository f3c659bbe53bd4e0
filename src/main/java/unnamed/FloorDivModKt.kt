/*
 * Floor division and floor modulo helpers for mixed pairs of numeric types, all private to this
 * file. Kotlin integer division truncates toward zero. Each floorDiv subtracts one from the
 * quotient when the operand signs differ and the division is inexact. Each floorMod shifts a
 * nonzero remainder by the divisor when their signs differ. A floorMod result takes the divisor's
 * sign and is smaller in magnitude than the divisor, so it fits the divisor's type, and the
 * narrowing conversions at the end lose nothing. A zero integer divisor throws
 * ArithmeticException; the floating versions return NaN instead.
 */
package unnamed

import kotlin.math.sign

private fun floorModShortLong(x: Short, y: Long): Long {
    val rem = x % y
    // The mask avoids branching. rem xor y is negative when the signs differ, and -rem or rem is
    // negative when rem is nonzero. The arithmetic shift turns that sign bit into all ones or
    // zero, so either y or 0 is added. Example with Int: -7 % 3 = -1, both tests are negative, the
    // mask becomes -1, and -1 + 3 = 2.
    return rem + (y and ((rem xor y) and (-rem or rem)).shr(63))
}

private fun floorModDoubleDouble(x: Double, y: Double): Double {
    val mod = x % y
    // Kotlin's % on doubles keeps the dividend's sign. For example, -7.5 % 2.0 = -1.5, whose sign
    // differs from 2.0, so 2.0 is added to give 0.5.
    return if (mod != 0.0 && mod.sign != y.sign) mod + y else mod
}

private fun floorModLongByte(x: Long, y: Byte): Byte {
    val y2 = y.toLong()
    val rem = x % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(63))).toInt().toByte()
}

private fun floorModIntByte(x: Int, y: Byte): Byte {
    val y2 = y.toInt()
    val rem = x % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(31))).toByte()
}

private fun floorModIntShort(x: Int, y: Short): Short {
    val y2 = y.toInt()
    val rem = x % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(31))).toShort()
}

private fun floorDivLongShort(x: Long, y: Short): Long {
    val y2 = y.toLong()
    val q = x / y2
    // The xor is negative only when exactly one operand is negative. Example: -7 / 2 = -3, and -3
    // * 2 = -6, which is not -7, so the result is -4. For -6 / 2, the product matches and -3 is
    // kept.
    return if ((x xor y2) < 0 && q * y2 != x) q - 1 else q
}

private fun floorModByteByte(x: Byte, y: Byte): Byte {
    val x2 = x.toInt()
    val y2 = y.toInt()
    val rem = x2 % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(31))).toByte()
}

private fun floorDivIntByte(x: Int, y: Byte): Int {
    val y2 = y.toInt()
    val q = x / y2
    return if ((x xor y2) < 0 && q * y2 != x) q - 1 else q
}

private fun floorDivIntShort(x: Int, y: Short): Int {
    val y2 = y.toInt()
    val q = x / y2
    return if ((x xor y2) < 0 && q * y2 != x) q - 1 else q
}

private fun floorModByteLong(x: Byte, y: Long): Long {
    val x2 = x.toLong()
    val rem = x2 % y
    return rem + (y and ((rem xor y) and (-rem or rem)).shr(63))
}

private fun floorDivByteInt(x: Byte, y: Int): Int {
    val x2 = x.toInt()
    val q = x2 / y
    return if ((x2 xor y) < 0 && q * y != x2) q - 1 else q
}

private fun floorDivByteLong(x: Byte, y: Long): Long {
    val x2 = x.toLong()
    val q = x2 / y
    return if ((x2 xor y) < 0 && q * y != x2) q - 1 else q
}

private fun floorDivLongByte(x: Long, y: Byte): Long {
    val y2 = y.toLong()
    val q = x / y2
    return if ((x xor y2) < 0 && q * y2 != x) q - 1 else q
}

private fun floorModShortShort(x: Short, y: Short): Short {
    val x2 = x.toInt()
    val y2 = y.toInt()
    val rem = x2 % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(31))).toShort()
}

/**
 * Example: 7 % 3 = 1 shares the divisor's sign, so the mask is 0 and 1 is returned unchanged.
 */
private fun floorModIntInt(x: Int, y: Int): Int {
    val rem = x % y
    return rem + (y and ((rem xor y) and (-rem or rem)).shr(31))
}

private fun floorDivIntLong(x: Int, y: Long): Long {
    val x2 = x.toLong()
    val q = x2 / y
    return if ((x2 xor y) < 0 && q * y != x2) q - 1 else q
}

/**
 * The Int result holds 128 from -128 / -1, which a Byte could not.
 */
private fun floorDivByteByte(x: Byte, y: Byte): Int {
    val x2 = x.toInt()
    val y2 = y.toInt()
    val q = x2 / y2
    return if ((x2 xor y2) < 0 && q * y2 != x2) q - 1 else q
}

private fun floorDivLongInt(x: Long, y: Int): Long {
    val y2 = y.toLong()
    val q = x / y2
    return if ((x xor y2) < 0 && q * y2 != x) q - 1 else q
}

/**
 * Likewise, -32768 / -1 = 32768 needs the Int result rather than a Short.
 */
private fun floorDivShortShort(x: Short, y: Short): Int {
    val x2 = x.toInt()
    val y2 = y.toInt()
    val q = x2 / y2
    return if ((x2 xor y2) < 0 && q * y2 != x2) q - 1 else q
}

private fun floorModIntLong(x: Int, y: Long): Long {
    val x2 = x.toLong()
    val rem = x2 % y
    return rem + (y and ((rem xor y) and (-rem or rem)).shr(63))
}

private fun floorDivIntInt(x: Int, y: Int): Int {
    val q = x / y
    return if ((x xor y) < 0 && q * y != x) q - 1 else q
}

private fun floorModShortInt(x: Short, y: Int): Int {
    val x2 = x.toInt()
    val rem = x2 % y
    return rem + (y and ((rem xor y) and (-rem or rem)).shr(31))
}

private fun floorModFloatFloat(x: Float, y: Float): Float {
    val mod = x % y
    return if (mod != 0f && mod.sign != y.sign) mod + y else mod
}

private fun floorModByteInt(x: Byte, y: Int): Int {
    val x2 = x.toInt()
    val rem = x2 % y
    return rem + (y and ((rem xor y) and (-rem or rem)).shr(31))
}

private fun floorDivLongLong(x: Long, y: Long): Long {
    val q = x / y
    return if ((x xor y) < 0 && q * y != x) q - 1 else q
}

private fun floorModLongLong(x: Long, y: Long): Long {
    val rem = x % y
    return rem + (y and ((rem xor y) and (-rem or rem)).shr(63))
}

private fun floorDivShortByte(x: Short, y: Byte): Int {
    val x2 = x.toInt()
    val y2 = y.toInt()
    val q = x2 / y2
    return if ((x2 xor y2) < 0 && q * y2 != x2) q - 1 else q
}

private fun floorDivShortLong(x: Short, y: Long): Long {
    val x2 = x.toLong()
    val q = x2 / y
    return if ((x2 xor y) < 0 && q * y != x2) q - 1 else q
}

private fun floorModDoubleFloat(x: Double, y: Float): Double {
    val y2 = y.toDouble()
    val mod = x % y2
    return if (mod != 0.0 && mod.sign != y2.sign) mod + y2 else mod
}

private fun floorModLongShort(x: Long, y: Short): Short {
    val y2 = y.toLong()
    val rem = x % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(63))).toInt().toShort()
}

private fun floorModByteShort(x: Byte, y: Short): Short {
    val x2 = x.toInt()
    val y2 = y.toInt()
    val rem = x2 % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(31))).toShort()
}

private fun floorDivByteShort(x: Byte, y: Short): Int {
    val x2 = x.toInt()
    val y2 = y.toInt()
    val q = x2 / y2
    return if ((x2 xor y2) < 0 && q * y2 != x2) q - 1 else q
}

private fun floorModShortByte(x: Short, y: Byte): Byte {
    val x2 = x.toInt()
    val y2 = y.toInt()
    val rem = x2 % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(31))).toByte()
}

private fun floorModLongInt(x: Long, y: Int): Int {
    val y2 = y.toLong()
    val rem = x % y2
    return (rem + (y2 and ((rem xor y2) and (-rem or rem)).shr(63))).toInt()
}

private fun floorModFloatDouble(x: Float, y: Double): Double {
    val x2 = x.toDouble()
    val mod = x2 % y
    return if (mod != 0.0 && mod.sign != y.sign) mod + y else mod
}

private fun floorDivShortInt(x: Short, y: Int): Int {
    val x2 = x.toInt()
    val q = x2 / y
    return if ((x2 xor y) < 0 && q * y != x2) q - 1 else q
}
