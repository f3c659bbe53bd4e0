/*
 * Process-wide singleton that measures the time between successive logTiming calls, counts events,
 * and builds a message from the method name and the interval.
 */
package unnamed

object TimingLogger {
    private var lastCallTime: Long = 0 // 上次调用时间
    private var eventCount: Int = 1 // 事件计数
    @JvmField
    val LOG_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun logTiming(methodName: String) {
        val currentTime = System.currentTimeMillis()

        // A lastCallTime of 0 marks the first call, which records only the start time.
        if (lastCallTime == 0L) {
            lastCallTime = currentTime
            val message =
                methodName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // For example, calls at 1000 ms and then 1250 ms give an interval of 250 and a count
            // of 2.
            val interval = currentTime - lastCallTime
            eventCount++
            val message =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventCount + "," + methodName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + interval
        }

        // 更新上次调用时间
        lastCallTime = currentTime
    }
}
