/*
 * Holds thirteen mutable boolean flags that all start false. It is a data class, so equality and
 * copy cover every flag. enableDefaults switches a fixed subset on in place. toString writes each
 * value after a decoded label and ends with a closing parenthesis.
 */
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
    /**
     * This only sets flags to true and never clears any, so flags set earlier stay as they are.
     * For example, FeatureFlags2().enableDefaults() leaves flags 1, 5, 6 and 7 true and the other
     * nine false, and a second call changes nothing.
     */
    fun enableDefaults() {
        flag1 = true
        flag5 = true
        flag6 = true
        flag7 = true
    }

    /**
     * This replaces the generated toString. Values are appended in order from flag1 to flag13.
     */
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
