/*
 * Watches the high-eCPM pool's valid caches and decides when a red packet should be offered,
 * through one shared instance whose timed checks are posted to the main looper. startScanRedPacked
 * registers a pool callback and arms a delayed check; the timed, event-driven and ad paths all end
 * in checkScanRedPacked. That method returns early while paused or while a packet is out,
 * otherwise records a cache whose bid passes BidPriceChecker in pendingCaches and shownCaches and
 * hands it to adLoadedListener. The completion lambda given to that listener clears the showing
 * flag and arms the next check.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import java.util.TreeSet
import unnamed.AdContainer2
import unnamed.AdSlot2
import unnamed.AdStatusListener
import unnamed.AppContextProvider
import unnamed.BidPriceChecker
import unnamed.StringDecoder

class RadarRedPacketsCenter {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(
            byteArrayOf(
                16, -25, -17, 37, -95, 127, -24, 64,
                78, -91, -110, 84, 30, -44, 77, -37,
                30, -1, 112, -76, -59, 26, -60, -68,
                90, 9, -66, 126, -13, -28, -44, -19,
                25,
                -37, 22, 104, 114, -86, 8, 38, 80,
                -110, 12, -95, 105, 98, -29, 1, 95,
                77, 34, -19, 14, -83, -38, -21, -69,
                9,
                -87, 29, 59, 8, -93, -68, 48, 93,
                117, 10, -78, 8, -75, 122, -52, 97,
                -62, 59, -7, -26, 90, -70, 12, 86,
                -95, 106, -103, -23, -86, -24, 125, 90,
                114, -106, -61, -21, -61, 13, -87, -98,
                11, 114, 96, 112, 67, -100, -56, -20,
                -37, -10, -39, 86, -50, 74, 44, 27,
                58,
                -32, 68, -84, 74, 107, 2, -24, -84,
                122, -72, 116, 76, -33, 18, -44, 47,
                -78,
                126, 88, -62, -51, 56, 55, -24, -56,
                43, -64, 94, 109, 28, 10, -61, 45,
                -110,
                32, -73, 29, 113, -45, 116, 119, -77,
                -122, -48, 100, -50, -20, -88, 69, -91,
                53, 115, 0, 21, 107, -13, 51, -55,
                -72, -98, 32, -91, 98, -7, -63, 96,
                25, -26, -38, -83, 93, -25, -79, 106,
                108, -89, -78, 121, 104, 13, -51, -105,
                -52, 42, 71, 119, -80, -92, 58, 24,
                -9, -111, -109, -37, 60, -24, -66, -4,
                60, -118, 29, -108, -39, 73, 42, -52,
                92, 78, 16, 75, 35, -83, 29, 6,
                106,
                -5, -118, -62, -90, 72, -38, 108, -17,
                -59, 29, -37, -58, -25, -31, 16, 13,
                -72, 49, 51, -7, -111, 24, 51, -70,
                32, 24, 10, -46, 106, -85, 115, -117,
                -41, 48, -98, 69, 59, 14, -92, 92,
                -64, 4, 107, -7, -35, 112, 13, -21,
                -57, 23, -3, 18, -81, 127, 124, -114,
                -45, -111, -2, -44, -3, -76, -35, 46,
                57, 39, -120, -6, 115, -75, -94, -3,
                -45, -121, 88, -116, -9, -109, -17, 22,
                30, 16, -5, -87, 29, -9, -55, 83,
                -30, 52, 60, 35, -56, 37, -91, -49,
                54, 88, -112, 95, 66, 71, 16, -72,
                -88, 120, -99, -113, -4, -33, -100, 27,
                23, -42, -96, 123, 6, 110, -75, -5,
                -14, -106, 94, -57, 72, 85, -104, -93,
                15, 31, -80, -9, 67, 68, -15, 46,
                -32, 6, 100, -124, -76, -49, 63, 47,
                -45, -30, 25, -98, 21, -60, -101, -60,
                15, 103, 104, 74, -64, -67, -51, -125,
            ),
            byteArrayOf(127, 32, 16, -43, -70),
        )

        /**
         * Delay rescheduleScan uses before the timed check; the completion lambda and
         * resumeScanningLater use 10000 ms instead.
         */
        private const val scanIntervalMillis = 60000L
        /**
         * Built on first access of instance; lazy's default synchronized mode gives concurrent
         * first callers the same object.
         */
        private val INSTANCE by lazy { RadarRedPacketsCenter() }
        val instance: RadarRedPacketsCenter
            get() = INSTANCE
    }

    /**
     * Gets the retry flag, the chosen cache and a completion lambda; until that lambda runs,
     * redPacketShowing stays true and every check returns early, so the listener must call it when
     * the packet is done.
     */
    var adLoadedListener: ((Boolean, ValidCache, () -> Unit) -> Unit)? = null
    /**
     * Kept so the exact lambda registered with the pool can be handed back to removeCallback in
     * stopScanning.
     */
    private var onDramaLoaded: ((AHighEcpmDramaA) -> Unit)? = null
    /**
     * The listener receives the live pendingCaches set, so later pruning here changes what it
     * holds.
     */
    var onCacheListChanged: ((Set<ValidCache>) -> Unit)? = null
    /**
     * Called at most once per check, for the first pool cache whose key is not yet in shownCaches,
     * whether or not its bid passes.
     */
    var onRedPacketFound: ((ValidCache) -> Unit)? = null

    private val scheduledScanning by lazy { Handler(Looper.getMainLooper()) }
    /**
     * TreeSet needs ValidCache ordering; that order decides what firstOrNull and pollFirst return,
     * while membership is tested by key in isPendingKey.
     */
    private val pendingCaches = TreeSet<ValidCache>()
    /**
     * Only ever added to, so a cache offered once is never reported through onRedPacketFound
     * again.
     */
    private val shownCaches = TreeSet<ValidCache>()
    /**
     * Each check removes this runnable before doing anything, and only rescheduleScan and the
     * completion lambda post it, so a run that offers nothing queues no further timed check.
     */
    private val scheduledScanningRunnable by lazy {
        Runnable {
            val logTag = StringDecoder.decode(
                byteArrayOf(
                    -94, 67, 101, 123, -25, 47, -21, 77,
                    -80, 107,
                ),
                byteArrayOf(-51, -66, 21, -90, -104),
            )
            val logMsg = StringDecoder.decode(
                byteArrayOf(
                    -54, 83, -107, -2, -78, 104, -71, 39,
                    68, -32,
                ),
                byteArrayOf(-4, -35, -8, 94, -108),
            )
            checkScanRedPacked(false)
        }
    }
    /**
     * While true, checkScanRedPacked returns before reading the pool; set by pauseScanning,
     * cleared by resumeScanningLater and stopScanning.
     */
    private var scanPaused = false
    /**
     * Stops a second packet being offered while one is out; set just before adLoadedListener is
     * invoked.
     */
    private var redPacketShowing = false

    /**
     * Checks immediately, then arms one timed check 60 s later; removing first keeps at most one
     * copy queued.
     */
    private fun rescheduleScan() {
        checkScanRedPacked(false)
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanIntervalMillis)
    }

    /**
     * Ad slot built with the application context; an Activity is supplied only when showing, in
     * startWatchBigVideo.
     */
    private val adHelper = AdSlot2(AdContainer2().apply {
        setContext(AppContextProvider.getApplication())
        setSlotId(StringDecoder.decode(
            byteArrayOf(
                76, 78, 98, 5, -59, -83, -95, 66,
                -23, 68,
                -89, 106, -74, 39, -104, -120, 14, 4,
                -51, 39,
                25, -103, -38, -74, -32, 65, -3, 36,
                118, 109,
                -37, -74, -13, 35, -77, -20, -90, 87,
                -19, 43,
                35, -125, 61, -117, -103, 27, 117, -107,
                21, 40,
                95,
            ),
            byteArrayOf(61, -3, -69, 87, -73),
        ))
    })

    /**
     * Loads an ad, shows it once loaded, and after it closes fetches one drama page;
     * startWatchBigVideoOverFun gets null on an ad error, or the fetch's error value after close.
     */
    fun startWatchBigVideo(
        activity: Activity,
        cache: ValidCache,
        page: Int,
        pageSize: Int,
        startWatchBigVideoOverFun: (String?) -> Unit,
    ) {
        adHelper.setAdListener(object : AdStatusListener() {
            override fun onAdShow() {
                super.onAdShow()
                adHelper.showAd(
                    activity,
                    StringDecoder.decode(
                        byteArrayOf(
                            -39, -27, 36, -39, -6, 2, -59, -37,
                            5, 29,
                            -30, 38, 29, -66, 123, 114, 75, 109,
                            75, 107,
                            -57, 43, -28, 17, 122, 5, -21, -121,
                            108, 58,
                            -58,
                        ),
                        byteArrayOf(-88, 78, 116, -80, -106),
                    ),
                )
                // Rechecks the pool once the ad has been shown, unless scanning is paused or a
                // packet is out.
                checkScanRedPacked(false)
            }

            override fun onAdError(errorMsg: String?) {
                super.onAdError(errorMsg)
                // Error path ends here without fetching any page.
                startWatchBigVideoOverFun(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // A pageSize of 0 becomes 1, so (page 3, size 0) fetches page 3 with size 1; other
                // sizes pass through.
                DataCenter.instance.fetchDramaPage(
                    page,
                    if (pageSize == 0) 1 else pageSize,
                    1
                ) { error ->
                    startWatchBigVideoOverFun(error)
                }
            }
        })
        // The listener must be set before loading so the show, error and close callbacks reach
        // this call's activity and callback.
        adHelper.loadAd()
    }

    // 暂停扫描
    fun pauseScanning() {
        val logTag = StringDecoder.decode(
            byteArrayOf(
                -57, -86, -69, -51, 64, -116, 100, -74,
                -78, 89,
            ),
            byteArrayOf(-71, -59, -38, -65, 36),
        )
        // Only sets the flag; already queued posts still fire but return early.
        scanPaused = true
    }

    // 停止所有扫描逻辑
    fun stopScanning() {
        // Same instance added in startScanRedPacked, so the pool can match it for removal.
        onDramaLoaded?.let {
            AHighEcpmPool.instance.removeCallback(it)
        }
        scanPaused = false
        redPacketShowing = false
    }

    // 开始扫描
    fun startScanRedPacked() {
        // Created once so every later start and stop use the same lambda instance.
        if (onDramaLoaded == null) {
            onDramaLoaded = { dramaA ->
                checkScanRedPacked(false)
            }
        }
        onDramaLoaded?.let {
            AHighEcpmPool.instance.addCallback(it)
        }

        // Lets the first check run even if an earlier completion lambda never ran.
        redPacketShowing = false
        rescheduleScan()
        AHighEcpmPool.instance.loadAll()
    }

    // 检查是否有红包待领取
    fun hasPendingRedPackets(): Boolean {
        // Pool is read fresh on every call.
        val availableCaches = AHighEcpmPool.instance.getValidCaches()

        // Pruning happens only for a non-empty pool; with an empty pool, stale pending entries are
        // kept and may still be polled below.
        if (availableCaches.isNotEmpty()) {
            // Pending {A, B} with pool {A} drops B, leaving {A}.
            val lessCaches = pendingCaches.toTypedArray().filter { pre ->
                availableCaches.none { next -> next.key == pre.key }
            }.toTypedArray()
            pendingCaches.removeAll(lessCaches.toSet())
        }

        if (pendingCaches.isNotEmpty()) {
            // Consumes one entry: pending {A} returns true and leaves the set empty, so the next
            // call falls through to the bid check.
            pendingCaches.pollFirst()
            return true
        }

        if (availableCaches.isNotEmpty()) {
            for (cache in availableCaches) {
                // The lookup takes no cache, so every iteration compares the same drama; only the
                // priority string differs.
                val drama =
                    DataCenter.instance.getDramaIndexByCache()
                // A missing drama counts as an invalid bid.
                val isBidValid = drama != null && BidPriceChecker.isBidPriceValid(
                    drama.highEcpmJudgeList,
                    drama.highEcpmComparePre,
                    cache.priority.toString(),
                )
                if (isBidValid) {
                    return true
                }
            }
        }
        return false
    }

    // 恢复扫描, 10s 后重新检查
    fun resumeScanningLater() {
        val logTag = StringDecoder.decode(
            byteArrayOf(
                -118, 49, -22, 95, -115, -13, 16, 34,
                13, 63,
            ),
            byteArrayOf(-25, 86, -127, 60, -75),
        )
        scanPaused = false
        // Posts a plain lambda, not scheduledScanningRunnable, so the removeCallbacks in
        // checkScanRedPacked cannot cancel it; pausing again within 10 s makes it return early.
        scheduledScanning.postDelayed({
            checkScanRedPacked(false)
        }, 10000)
    }

    // 检查可用红包并触发显示
    fun checkScanRedPacked(retry: Boolean = false) {
        // A direct call supersedes the queued timed check.
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)

        if (scanPaused) {
            val logTag = StringDecoder.decode(
                byteArrayOf(
                    45, -30, 8, -70, -106, -66, -31, 82,
                    -80, 53,
                ),
                byteArrayOf(-35, -120, 125, -40, -30),
            )
            return
        }

        if (redPacketShowing) {
            val logTag = StringDecoder.decode(
                byteArrayOf(
                    -26, 16, 38, 37, -47, -23, -52, -54,
                    -1, 2,
                ),
                byteArrayOf(126, 58, -40, -1, 84),
            )
            return
        }

        val availableCaches = AHighEcpmPool.instance.getValidCaches()
        if (availableCaches.isNotEmpty()) {
            // First pass only reports the first never-offered cache; it changes no state.
            for (cache in availableCaches) {
                val local = checkHighEcpm(cache.key)
                if (local) continue

                onRedPacketFound?.invoke(cache)
                break
            }
            val logMsg = StringDecoder.decode(
                byteArrayOf(
                    -67, 69, -109, -3, -85, 69, -21, -19,
                    -110, 119,
                ),
                byteArrayOf(-49, 32, -10, -127, -58),
            ) + availableCaches

            // Drops pending entries whose key has left the pool, e.g. pending {A, B} with pool {A,
            // C} leaves {A}.
            val lessCaches = pendingCaches.toTypedArray().filter { pre ->
                availableCaches.none { next -> next.key == pre.key }
            }.toTypedArray()
            pendingCaches.removeAll(lessCaches.toSet())

            val logMsg1 = StringDecoder.decode(
                byteArrayOf(
                    -47, 46, 48, -16, 21, 14, 118, 96,
                    1, -52, -54,
                ),
                byteArrayOf(80, -93, -29, 41, -45),
            ) + pendingCaches

            val logTag2 = StringDecoder.decode(
                byteArrayOf(
                    -29, -38, 107, -93, 123, -105, 9, -11,
                    -15, -114,
                ),
                byteArrayOf(-111, -70, 30, -63, 13),
            )

            // Second pass offers at most one cache, in the pool's order.
            for (cache in availableCaches) {
                val isPending = isPendingKey(cache.key)
                // Already pending keys just refresh the listener, which can thus be called several
                // times in one pass.
                if (isPending) {
                    onCacheListChanged?.invoke(pendingCaches)
                    continue
                }

                val logMsg3 = StringDecoder.decode(
                    byteArrayOf(
                        -105, -59, -97, -80, 4, 25, 126, -116,
                        14, -127,
                    ),
                    byteArrayOf(-5, -90, -21, -110, 70),
                ) + cache.priority
                val tmpCache = pendingCaches.firstOrNull()
                // If the first pending cache's priority is at least this one's, scanning stops:
                // pending priority 5 against a cache of 3 breaks, so no lower-priority cache is
                // offered.
                if (tmpCache != null && tmpCache.priority >= cache.priority) {
                    val logTag4 = StringDecoder.decode(
                        byteArrayOf(
                            78, -118, -80, 91, -123, 25, 29, -28,
                            21, 104,
                        ),
                        byteArrayOf(39, -25, -64, 40, -18),
                    )
                    break
                }

                val drama = DataCenter.instance.getDramaIndexByCache()
                val isBidValid = drama != null && BidPriceChecker.isBidPriceValid(
                    drama.highEcpmJudgeList,
                    drama.highEcpmComparePre,
                    cache.priority.toString(),
                )
                if (isBidValid) {
                    val logMsg5 = StringDecoder.decode(
                        byteArrayOf(
                            -36, 78, -111, 40, 17, -71, -74, -15,
                            -20, -70, 108, 62, 75, -23, 17, 126,
                        ),
                        byteArrayOf(-68, 34, -6, 73, -60),
                    ) + cache.priority
                    // Recorded in both sets before the listener runs, so a check triggered from
                    // inside it sees the cache as pending and shown.
                    pendingCaches.add(cache)
                    shownCaches.add(cache)
                    val logMsg6 = StringDecoder.decode(
                        byteArrayOf(
                            93, -59, -116, -67, 101, 4, -52, -92,
                            -115, -93, -88, 75, 106, -8, 26, 68,
                        ),
                        byteArrayOf(22, 81, 43, 119, -27),
                    ) + pendingCaches
                    onCacheListChanged?.invoke(pendingCaches)
                    redPacketShowing = true
                    // The completion lambda reopens checking and arms the timed check 10 s later.
                    adLoadedListener?.invoke(retry, cache) {
                        redPacketShowing = false
                        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                        scheduledScanning.postDelayed(scheduledScanningRunnable, 10000)
                    }
                    return
                }
            }
        } else {
            // An empty pool clears every pending entry.
            pendingCaches.clear()
        }
        // Reached when nothing was offered, so listeners see the pruned or cleared set.
        onCacheListChanged?.invoke(pendingCaches)
    }

    // 该 key 是否已在待领取列表中
    private fun isPendingKey(key: String): Boolean {
        // Matches by key rather than TreeSet.contains, which would go by the set's ordering
        // instead.
        return pendingCaches.any { it.key == key }
    }

    // 该 key 是否已展示过
    private fun checkHighEcpm(key: String): Boolean {
        // True once a cache with this key has been offered, since shownCaches only grows.
        return shownCaches.any { it.key == key }
    }

}
