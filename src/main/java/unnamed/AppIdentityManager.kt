/*
 * Holds one shared id for the process, cached in memory and persisted in an MMKV store, and opens
 * a route that carries userId. getCachedId reads the memory copy first and falls back to the
 * store. setCachedId writes non-empty ids to both. addListener fills the cache from the component
 * provider when both are empty, then passes the id to the callback. openRoute navigates through
 * ARouter only when userId is non-empty.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class AppIdentityManager private constructor() {

    /**
     * The companion's instance property reads INSTANCE, so every caller gets this same object.
     */
    object SingletonHolder {
        val INSTANCE = AppIdentityManager()
    }

    companion object {

        @JvmField
        val STORE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_VALUE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        val instance: AppIdentityManager = SingletonHolder.INSTANCE
    }

    val listeners = CopyOnWriteArrayList<((String) -> Unit)>()

    val initFlag = AtomicBoolean(false)

    var userId: String  = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * An empty value means not loaded yet, so getCachedId reads the store again on each call until
     * a non-empty id arrives.
     */
    private var cachedId: String = ""

    private fun fetchUserId(): String {
        return ComponentManager.getInstance().getProvider().getId() ?: ""
    }

    fun setCachedId(id: String) {
        // Empty ids are ignored, so the cache and the store are never overwritten with an empty
        // string. For example, a null from the provider becomes an empty string here and nothing
        // is written.
        if (id.isNotEmpty()) {
            cachedId = id
            MmkvProvider.getInstance().getMmkv(STORE_NAME).encode(KEY_VALUE, id)
        }
    }

    // Passes the cached id to the listener right away, loading it from the provider first if none is stored yet.
    fun addListener(listener: (String) -> Unit) {
        if (getCachedId().isEmpty()) {
            setCachedId(ComponentManager.getInstance().getProvider().getId() ?: "")
        }
        listener.invoke(getCachedId())
    }

    fun getCachedId(): String {
        if (cachedId.isEmpty()) {
            // A missing key and a null result both become an empty string, which keeps cachedId
            // non-null.
            cachedId = MmkvProvider.getInstance().getMmkv(STORE_NAME).decodeString(KEY_VALUE, "") ?: ""
        }
        return cachedId
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun openRoute() {
        // When userId is empty, no navigation is built at all.
        if (userId.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userId)
                .navigation()
        }
    }
}
