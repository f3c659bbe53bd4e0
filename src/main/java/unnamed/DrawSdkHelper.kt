package unnamed

import android.app.Application

import kotlin.jvm.JvmStatic
import okhttp3.Interceptor

import java.util.LinkedHashMap

/**
 * Gathers static entry points for setup, debug and display flags, kit registration, lifecycle,
 * port and interceptor configuration. Each method is marked JvmStatic, so Java callers reach it
 * directly on the class rather than through the object instance.
 */
object DrawSdkHelper {
    /** Hears the debug panel. */
    interface Callback

    @JvmStatic
    fun initialize(app: Application) {
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
    }

    @JvmStatic
    fun setExtraParams(map: Map<String, String>) {
    }

    @JvmStatic
    fun addExtInterceptor(extInterceptorProxy: ExtInterceptorProxy.Interceptor) {
    }

    @JvmStatic
    fun setListener(callback: ListenerHolder.Listener?) {
    }

    /**
     * Kits are grouped under string keys in a LinkedHashMap, which keeps the order in which the
     * groups were inserted.
     */
    @JvmStatic
    fun initMapKits(
        app: Application,
        mapKits: LinkedHashMap<String, MutableList<Kit>>,
        productId: String
    ) {
    }

    @JvmStatic
    fun initKitList(app: Application, listKits: List<Kit>) {
    }

    @JvmStatic
    fun startup() {
    }

    @JvmStatic
    fun stop() {
    }

    @JvmStatic
    fun reset() {
    }

    @JvmStatic
    fun release() {
    }

    @JvmStatic
    fun initKitsWithProduct(
        app: Application,
        listKits: List<Kit>,
        productId: String
    ) {
    }

    @JvmStatic
    fun initWithProductId(
        app: Application,
        productId: String
    ) {
    }

    @JvmStatic
    fun initKits(
        app: Application,
        mapKits: LinkedHashMap<String, MutableList<Kit>>
    ) {
    }

    @JvmStatic
    fun setAlwaysShow(alwaysShow: Boolean) {
    }

    @JvmStatic
    fun setPort(port: Int) {
    }

    @JvmStatic
    fun show() {
    }

    @JvmStatic
    fun isReady(): Boolean {
        // Returns false unconditionally, whatever was called before.
        return false
    }

    @JvmStatic
    fun preload() {
    }

    @JvmStatic
    fun addInterceptor(interceptor: Interceptor) {
    }

    @JvmStatic
    fun setCallback(callback: Callback) {
    }
}
