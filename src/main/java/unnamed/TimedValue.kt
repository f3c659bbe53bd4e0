package unnamed

import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
public data class TimedValue<T>(val value: T, public val duration: Long) {
    // The duration is printed in its formatted form rather than as the raw long value.
    override fun toString(): String =
        "TimedValue(value=" + value + ", duration=" + DurationValue.toStringImpl(duration) + ")"
}
