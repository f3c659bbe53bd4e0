/*
 * Exposes the stream's live backing array without copying it; only the first size() bytes of that
 * array hold written data.
 */
package unnamed

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    val buffer: ByteArray get() = buf
}
