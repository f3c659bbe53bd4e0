/*
 * Holds one shared string constant, decoded once when the object is first loaded.
 */
package unnamed

object AppConstants8 {

    @JvmField
    val defaultValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
