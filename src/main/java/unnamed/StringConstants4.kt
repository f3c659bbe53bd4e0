package unnamed

/**
 * Holds five strings, each computed once during object initialization by passing two byte arrays
 * to StringDecoder.decode. JvmField exposes them to Java as plain static fields.
 */
object StringConstants4 {
    @JvmField
    val encryptedString1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val encryptedString2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val encryptedString3: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val encryptedString4: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val encryptedString5: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
