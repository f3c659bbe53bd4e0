/*
 * Singleton that loads one ad for a slot and hands its price to a waiting callback. start builds
 * the request, registers a listener and begins loading. Every listener path ends in updateValue,
 * which stores the price, marks it ready and invokes any saved callback. setCallback fires at once
 * when the value is ready and otherwise saves the callback, so start and setCallback may be called
 * in either order. Both share lock, so a callback saved just as the value arrives is not missed.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class ProgressHolder private constructor() {
    private var value:Double = 0.0

    private var player: AdSlot2? = null

    private var callback: ((Double) -> Unit)? = null
    /**
     * Only ever set to true here, so after another start new callbacks still get the earlier value
     * until the next load finishes.
     */
    private var ready:AtomicBoolean = AtomicBoolean(false)

    private val lock: Any = Any()

    companion object {
        // 静态属性直接在此处初始化（饿汉式单例）
        private val instance: ProgressHolder = InstanceHolder.instance

        fun getInstance(): ProgressHolder = instance
    }

    // 内部单例持有类
    object InstanceHolder {
        val instance: ProgressHolder = ProgressHolder()
    }


    fun canPlay(code:Int):Boolean{
        return if (UserUtil.isCode4(code) || UserUtil.isCode9(code) || UserUtil.isCode13(code) ||
                UserUtil.isCode11(code) || UserUtil.isCode12(code) || UserUtil.isCode10(code) ||
                UserUtil.isCode14(code)){
            true
        }else{
            false
        }
    }


    fun start(context: Context, slotId: String) {
        val builder = AdRequestBuilder()
        builder.setContext(context)
        builder.setSlotId(slotId)
        player = AdSlot2(builder)
        player!!.setListener(object :AdListener2(){
            override fun onLoaded() {
                super.onLoaded()
                // When the flag is on and the debug eCPM is non-empty, that value replaces the
                // ad's own price.
                if (FeatureFlags.getDeviceInfoEnabled()){
                    val ec = DramaDebug.getEcpm()
                    if (ec.isNotEmpty()){
                        updateValue(ec.toDouble())
                        // 结果未使用
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ec.toDouble()
                        return
                    }
                }
                val value = player?.getAdInfo()?.getPrice() ?: 0.0

                updateValue(value)
                // 结果未使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@ProgressHolder.value
            }

            override fun onFailed(msg: String?) {
                super.onFailed(msg)
                // 结果未使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // A failed load still counts as ready, with price 0.0.
                updateValue(0.0)
            }
        })

        player!!.loadWithTimeout(20000L)
    }


    fun setCallback(callback: (Double) -> Unit) {
        synchronized(lock) {
            if (ready.get()) {
                // 已就绪，直接回调
                callback.invoke(value)
            } else {
                // 未就绪，保存回调
                this.callback = callback
            }
        }
    }


    // 在内部更新 ecpm 时调用此方法
    fun updateValue(newValue: Double) {
        // The saved callback is not cleared, so each later update, such as one from another start,
        // invokes it again.
        synchronized(lock) {
            value = newValue
            ready.set(true)
            // 如果已有等待中的回调，立即执行
            callback?.invoke(value)
        }
    }
}
