/*
 * Closed range of Long values with step 1, built on LongProgression. It contains a value when
 * first <= value <= last, and every empty range counts as equal to every other.
 */
package unnamed

class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1), ClosedRange<Long> {

    companion object {
        /**
         * Start 1 above end 0 makes this range empty.
         */
        val Empty: LongRange = LongRange(1, 0)
    }

    override fun contains(value: Long): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        return other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // All empty ranges hash to -1, matching equals.
        if (isEmpty()) return -1
        // Each bound is folded to 32 bits by xoring its high half into its low half.
        return (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()
    }

    override fun toString(): String = "$first..$last"

    /** The end of the range. */
    override val endInclusive: Long get() = last

    /** The start of the range */
    override val start: Long get() = first
}
