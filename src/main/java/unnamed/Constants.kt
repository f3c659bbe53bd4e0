/*
 * Holds two string constants decoded by StringDecoder; @JvmField exposes them to Java as static
 * fields.
 */
package unnamed

class Constants {
    companion object {
        @JvmField
        val PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SUFFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
