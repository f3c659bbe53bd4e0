/*
 * Loads a URL into an ImageView with Glide and, once the bitmap is ready, makes a shrunken,
 * blurred copy through ThreadUtils2.execute, keyed by the URL's hash code. scheduleBlur records
 * each started key in pendingKeys and skips keys that are already pending or cached. blurAndCache
 * stores the result in bitmapCache and then clears the pending mark. showCached can only display a
 * blur after that work has finished.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BlurImageLoader(
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0)
    val blurRadius: Float,
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0)
    val scale: Float
) {
    /**
     * Blurred bitmaps keyed by url.hashCode(), so two URLs with the same hash share one entry.
     */
    private val bitmapCache = mutableMapOf<Int, Bitmap>()
    /**
     * Hash keys whose blur has been scheduled but has not yet finished.
     */
    private val pendingKeys = mutableSetOf<Int>()
    val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun loadInto(
        context: Context,
        imageView: ImageView,
        url: String
    ) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        scheduleBlur(resource, url)
                    }
                    // Returning false lets Glide still set the loaded bitmap on imageView; the
                    // blur is extra work done alongside.
                    return false
                }
            })
            .into(imageView)
    }

    fun scheduleBlur(bitmap: Bitmap, key: String) {
        val hash = key.hashCode()
        // A pending or already cached key starts no new blur; only a key not yet seen is marked
        // pending and handed off.
        when {
            pendingKeys.contains(hash) -> {
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            }
            !bitmapCache.containsKey(hash) -> {
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
                pendingKeys.add(hash)
                ThreadUtils2.execute { blurAndCache(bitmap, this, key) }
            }
        }
    }

    fun clearCache() {
        bitmapCache.clear()
    }

    /**
     * Shows nothing while the blur for this key is still pending or was never produced.
     */
    fun showCached(view: ImageView, key: String) {
        bitmapCache[key.hashCode()]?.let {
            view.setImageBitmap(it)
        }
    }

    companion object {
        private fun blurAndCache(bitmap: Bitmap, loader: BlurImageLoader, url: String) {
            val scaledBitmap = try {
                // Each side shrinks to an eighth, so 800x600 becomes 100x75. A side under 4 pixels
                // rounds to 0, createScaledBitmap throws, and the catch falls back to the full
                // bitmap.
                val scaledWidth = Math.round(0.125F * bitmap.width)
                val scaledHeight = Math.round(0.125F * bitmap.height)
                val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
                scaled ?: bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap
            }
            val blurred = ImageUtils.renderScriptBlur(scaledBitmap, loader.blurRadius)
            // On a null blur nothing is cached, but the pending mark is still removed below, so a
            // later load can try again.
            if (blurred != null) {
                loader.bitmapCache[url.hashCode()] = blurred
            }
            val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            loader.pendingKeys.remove(url.hashCode())
        }
    }

}
