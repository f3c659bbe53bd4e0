/*
 * Static parse helper that widens any Number default to Double before delegating to the base
 * parser.
 */
package unnamed

class NumberUtils private constructor() : NumberUtilsBase() {
    companion object {
        @JvmStatic
        fun parseDouble(text: String?, defaultValue: Number): Double = NumberUtilsBase.parseDouble(text, defaultValue.toDouble())
    }
}
