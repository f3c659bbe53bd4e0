/*
 * Holds shared string keys, labels and tags as static fields, each produced by
 * StringDecoder.decode from a pair of byte arrays rather than written as a literal. The top-level
 * companion carries one general key, TextStrings groups the dialog and layout strings, and Flags
 * holds two integer codes. Decoding runs once per holder, when its class is first initialized, so
 * every later read returns the same stored String and no call order is needed before reading them.
 */
package unnamed

class AppConstants6 {
    companion object {
        @JvmField
        val ANY_TEXT_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * This nested holder is initialized separately from the outer class, so its strings are
     * decoded only when TextStrings is first touched, not when AppConstants6 loads.
     */
    class TextStrings {
        companion object {
            /**
             * If decode throws here, the error surfaces as an initialization failure on first
             * access to TextStrings, and every field of this holder becomes unusable.
             */
            @JvmField
            val successTitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val goAction: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val closeAction: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val balanceDescKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val balanceUnitKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val descKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val buttonTextKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val altKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val expNumKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val expUnitKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val halfAppDescKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val containerKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val pocketKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val balanceNumKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val expKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val bonusKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val expHint: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val rewardSuffix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val bindLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val closeLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val shareLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val modifyLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val ctaLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val layoutTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val callbackKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val aniKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val successLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val balanceHint: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val balanceViewKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val encryptSuffix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val pocketRectKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Unlike the strings above, these are compile-time constants whose values are copied into
     * every use site, so callers must be rebuilt if they change.
     */
    class Flags {
        companion object {
            const val CODE_ONE = 1
            const val CODE_TWO = 2
        }
    }
}
