package unnamed

data class FeatureFlags2 (
    var flag1: Boolean = false,
    var flag2: Boolean = false,
    var flag3: Boolean = false,
    var flag4: Boolean = false,
    var flag5: Boolean = false,
    var flag6: Boolean = false,
    var flag7: Boolean = false,
    var flag8: Boolean = false,
    var flag9: Boolean = false,
    var flag10: Boolean = false,
    var flag11: Boolean = false,
    var flag12: Boolean = false,
    var flag13: Boolean = false
){
    fun enableDefaults() {
        flag1 = true
        flag5 = true
        flag6 = true
        flag7 = true
    }

    // The log kinds LogConfigManager turns on, flag1..flag13 in the order it asks them.
    fun isUserTagEnabled() = flag1
    fun isAdStatUploadTagEnabled() = flag2
    fun isAdStatistLogEnabled() = flag3
    fun isRecordAdShowCountEnabled() = flag4
    fun isAdLoadEnabled() = flag5
    fun isHighEcpmEnabled() = flag6
    fun isNetRequestEnabled() = flag7
    fun isInnerSensorsDataEnabled() = flag8
    fun isWindControlEnabled() = flag9
    fun isBehaviorEnabled() = flag10
    fun isAdSourceEnabled() = flag11
    fun isPushEnabled() = flag12
    fun isAdLoaderInterceptEnabled() = flag13

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag1 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag2 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag3 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag4 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag5 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag6 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag7 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag8 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag9 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag10 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag11 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag12 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flag13 + ")"
    }
}
