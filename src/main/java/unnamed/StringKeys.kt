/*
 * Holds three strings in the companion object, each decoded once by StringDecoder.decode and
 * exposed to Java as a static field through @JvmField.
 */
package unnamed

class StringKeys {

    companion object {
        @JvmField
        val primaryKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val secondaryKey: String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

        @JvmField
        val tertiaryKey: String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
    }

}
