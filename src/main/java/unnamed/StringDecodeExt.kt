package unnamed

import android.util.Log

/** The base64 text form of a hidden string: decodes nothing, the text stays blank. */
fun String.decode0(): String = ""

/** Logs a value under a hidden tag (the tag stays blank). */
infix fun String.decode2(value: Any?) {
    Log.d(decode0(), value.toString())
}
