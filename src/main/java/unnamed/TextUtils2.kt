/*
 * Trims strings longer than maxLength: a 10-character string with maxLength 8 keeps 5 characters
 * plus the decoded suffix.
 */
package unnamed

object TextUtils2 {
    fun ellipsize(s: String, maxLength: Int): String {
        return if (s.length > maxLength) s.substring(0, maxLength - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else s
    }
}
