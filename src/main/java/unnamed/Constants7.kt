/*
 * Exposes one string constant, decoded once by StringDecoder.decode.
 */
package unnamed

class Constants7 {
    companion object {
        @JvmField
        val VALUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
