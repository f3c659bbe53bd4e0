/*
 * Defines a source of time marks. Monotonic reads a Long from MonotonicTimeSource and wraps it in
 * ValueTimeMark. elapsedNow, plus and minus then pass that stored reading to MonotonicTimeSource.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.jvm.JvmInline
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
public interface TimeSource {

    public fun markNow(): TimeMark

    public object Monotonic : TimeSource {

        public fun read(): Long = MonotonicTimeSource.read()

        override fun markNow(): TimeMark = ValueTimeMark(read())

        override fun toString(): String = MonotonicTimeSource.toString()

        @SinceKotlin("1.7")
        @ExperimentalTime
        @JvmInline
        public value class ValueTimeMark(private val reading: Long) : TimeMark {

            override fun elapsedNow(): Duration = MonotonicTimeSource.elapsedFrom(reading)

            override fun plus(duration: Duration): ValueTimeMark = ValueTimeMark(MonotonicTimeSource.adjustReading(reading, duration))

            // Passes the negated duration to the same adjustReading call that plus uses.
            override fun minus(duration: Duration): ValueTimeMark = ValueTimeMark(MonotonicTimeSource.adjustReading(reading, -duration))
        }
    }

    public companion object
}
