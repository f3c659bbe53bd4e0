/*
 * Singleton that builds a fixed list of AHighEcpmDramaA loaders in init, all sharing one callback
 * that fans each load event out to every callback registered through addCallback. loadAll starts
 * loading on each loader. getValidCaches asks the component cache manager about each loader's slot
 * id and merges the answers into one sorted set. A load event reaches only the callbacks
 * registered at that moment, so a callback added after loadAll can miss ads that already loaded.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

// Holds a fixed set of ad loaders and forwards their load events to the registered callbacks
class AHighEcpmPool private constructor() {

    private val loaders: MutableList<AHighEcpmDramaA> = ArrayList()

    private val callbacks: MutableList<(AHighEcpmDramaA) -> Unit> = ArrayList()

    /**
     * Each loaded ad goes to the current callbacks in registration order; if none are registered,
     * the event is dropped.
     */
    private val onAdLoadedCallback: (AHighEcpmDramaA) -> Unit = { drama ->

        callbacks.forEach {
            it.invoke(drama)
        }
    }

    init {
        loaders.add(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback)
        )
        loaders.add(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback)
        )
        loaders.add(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback)
        )
        loaders.add(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback)
        )
    }

    fun loadAll() {
        loaders.forEach { it.loadAd() }
    }

    /**
     * Lambdas compare by reference, so pass the same instance given to addCallback; only the first
     * matching entry is removed.
     */
    fun removeCallback(callback: (AHighEcpmDramaA) -> Unit) {
        callbacks.remove(callback)
    }

    /**
     * Adding the same lambda twice makes it run twice per load.
     */
    fun addCallback(callback: (AHighEcpmDramaA) -> Unit) {
        callbacks.add(callback)
    }

    fun getValidCaches(): Set<ValidCache> {
        // sortedSetOf gives a TreeSet, so ValidCache entries must be comparable, and entries that
        // compare equal across slots are kept once.
        val result = sortedSetOf<ValidCache>()
        loaders.forEach {
            val validCaches = ComponentManager.getInstance()
                .getCacheManager()
                .getValidCaches(it.slotId, 6)
            if (validCaches.isNotEmpty()) {
                result.addAll(validCaches)
            }
        }
        return result
    }

    companion object {
        /**
         * by lazy is synchronized by default, so the pool and its loaders are built once, on first
         * access to instance.
         */
        private val INSTANCE: AHighEcpmPool by lazy { AHighEcpmPool() }

        val instance: AHighEcpmPool
            get() = INSTANCE
    }
}
