/*
 * Holds one string constant, decoded once and exposed as a static Java field.
 */
package unnamed

class Constants9 {
    companion object {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
