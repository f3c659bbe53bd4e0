/*
 * Keeps app state in three MMKV shards: counters and timestamps in the main store, string settings
 * and flags in the settings store, and per-item "current,number" records in the page cache store.
 * Each method looks up its shard through MmkvProvider.getMmkv and reads or writes one key. Most
 * methods do nothing, or return a default, when that lookup gives null. The two daily counter
 * records, StatusInfo and UsageStats, are stored as fastjson JSON through writeJson and readJson.
 * Each count is updated by reading, changing and writing back, with no locking between calls.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

/**
 * AppStateStore —— 应用状态数据仓库
 *
 * 统一管理需要持久化到 MMKV 的状态型数据。
 *
 * ───────────── 数据布局（三个 MMKV 分片）─────────────
 *
 * 1) 通用状态 Store
 *    └─ 装：StatusInfo / UsageStats 计数、字符串列表、日期、重置时间、启动次数、首次启动时间、按 key 的计数
 *
 * 2) 用户 / 设备 Store
 *    └─ 装：各类字符串设置、首装标志、设备标识
 *
 * 3) 页级缓存 Store
 *    └─ 装：以 axis.id 为 key 的 "current,数值" 记录
 */
object AppStateStore {
    /** The store itself, for callers that reach it as an instance. */
    @JvmField
    val instance = this

    // ─────────────────────────────────────────────
    // MMKV 分片 id（均经 StringDecoder 解码）
    // ─────────────────────────────────────────────

    private val mainStore:     String = StringDecoder.decode(byteArrayOf(), byteArrayOf())   // 通用状态
    /**
     * Each shard id is passed to MmkvProvider.getMmkv to pick an MMKV instance, so the same key
     * string in two shards names two separate entries; configKey is declared with the main-store
     * keys but every use of it goes to this settings shard.
     */
    private val settingsStore: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())   // 用户/设备
    /**
     * Keys in this shard are raw axis.id strings with no prefix, so keeping them in their own
     * shard keeps them apart from the fixed keys of the other two.
     */
    private val pageCacheStore:String = StringDecoder.decode(byteArrayOf(), byteArrayOf())   // 页级缓存

    // ─────────────────────────────────────────────
    // ─ 通用状态 Store 的 key ─
    // ─────────────────────────────────────────────

    /** StatusInfo 的 JSON */
    private val usageRecordKey  = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** UsageStats 的 JSON */
    private val usageStatsKey   = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 字符串列表 JSON */
    private val cachedListKey   = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 上次日期字符串（yyyy-MM-dd） */
    private val lastDateKey     = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 下一次重置时间戳 */
    private val nextResetTimeKey= StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 累计启动次数 */
    private val launchCountKey  = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 首次启动时间戳（毫秒） */
    private val firstLaunchTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 配置字符串（存于用户/设备 Store） */
    private val configKey       = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ─────────────────────────────────────────────
    // ─ 用户/设备 Store 的 key ─
    // ─────────────────────────────────────────────

    private val userIdKey       = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userTokenKey    = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userNameKey     = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sessionKey      = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceKey       = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 上次记录的设备标识，换机检测依据 */
    private val deviceHashKey   = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val adCodeKey       = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val shareLinkKey    = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 首装标志 */
    private val isFirstRunKey   = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The auth, refresh and access tokens are separate entries; each has its own setter and
     * getter, and nothing here writes or clears them together.
     */
    private val authTokenKey    = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val refreshTokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val accessTokenKey  = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastUpdateKey   = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ─────────────────────────────────────────────
    // ─ 按 key 计数（通用状态 Store） ─
    // ─────────────────────────────────────────────

    /** 计数前缀：key = prefix + key，value = 次数 */
    private val pageCacheKeyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ─────────────────────────────────────────────
    // ─ 序列化辅助 writeJson / readJson ─
    // ─────────────────────────────────────────────

    /**
     * 将任意对象以 JSON 形式写入指定 Store + key。
     */
    private fun writeJson(storeKey: String, key: String, value: Any) {
        // If the shard cannot be opened, the write is silently dropped and the caller gets no
        // signal.
        val store = MmkvProvider.getInstance().getMmkv(storeKey) ?: return
        store.encode(key, JSON.toJSONString(value))
    }

    /**
     * 从指定 Store + key 读 JSON 并按 clazz 反序列化。
     * 读到空串 / 解析异常一律返回 null，调用方按需兜底。
     */
    private fun <T> readJson(
        storeKey: String,
        key: String,
        clazz: Class<T>
    ): T? {
        // A missing shard, a missing key, an empty stored string and a parse failure all come back
        // as null, so callers cannot tell them apart.
        val store = MmkvProvider.getInstance().getMmkv(storeKey) ?: return null
        return try {
            val str = store.decodeString(key, "")
            // TextUtils.isEmpty is true for null as well as for "", so the parser is never given a
            // null string.
            if (TextUtils.isEmpty(str)) null else JSON.parseObject(str, clazz)
        } catch (_: Exception) {
            null
        }
    }

    // ─────────────────────────────────────────────
    // ─ 使用计数 ─
    // ─────────────────────────────────────────────

    /** 今日计数（跨天重置为 1）与累计计数 +1，并记录时间 */
    fun recordUsageStats() {
        // Reads the UsageStats record, which is separate from the StatusInfo record updated by
        // recordLaunch; if nothing is stored, it starts from a fresh UsageStats.
        val usage = loadUsageStats() ?: UsageStats()
        val todayKey = usage.todayCount
        val totalKey = usage.totalCount
        // DateUtils.isToday checks whether the timestamp falls on the current calendar day, so the
        // daily count rolls over at midnight, not 24 hours after the last call. Example:
        // lastTimestamp yesterday, todayCount 5, totalCount 20 gives todayCount 1 and totalCount
        // 21.
        if (DateUtils.isToday(usage.lastTimestamp)) {
            usage.todayCount = todayKey + 1
        } else {
            usage.todayCount = 1
        }
        usage.totalCount = totalKey + 1
        // The timestamp must be updated after the isToday check, because the check needs the time
        // of the previous call.
        usage.lastTimestamp = System.currentTimeMillis()
        saveUsageStats(usage)
    }

    /** 取今日计数 */
    fun getTodayCount(): Int = (loadUsageStats()?.todayCount ?: 0)

    /** 今日计数（跨天重置为 1）与累计计数 +1，写入 StatusInfo */
    fun recordLaunch() {
        // Same counting rule as recordUsageStats but on the StatusInfo record under
        // usageRecordKey; getTodayCount reads the other record and does not see these counts.
        val r = readJson(mainStore, usageRecordKey, StatusInfo::class.java) ?: StatusInfo()
        val lookupKey = r.todayCount
        val totalKey  = r.totalCount
        if (DateUtils.isToday(r.lastTimestamp)) {
            r.todayCount = lookupKey + 1
        } else {
            r.todayCount = 1
        }
        r.totalCount = totalKey + 1
        r.lastTimestamp = System.currentTimeMillis()
        // The whole object is rewritten as JSON, so any field of StatusInfo not touched here keeps
        // the value it was read with.
        writeJson(mainStore, usageRecordKey, r)
    }

    /** 取最近一次记录（无则 null） */
    fun loadUsageRecord(): StatusInfo? =
        readJson(mainStore, usageRecordKey, StatusInfo::class.java)

    /** 读取使用统计 */
    private fun loadUsageStats(): UsageStats? =
        readJson(mainStore, usageStatsKey, UsageStats::class.java)

    /** 使用统计写入 */
    private fun saveUsageStats(usage: UsageStats) = writeJson(mainStore, usageStatsKey, usage)

    /** 获取首次启动时间；未存时取当前时间 */
    fun getFirstLaunchTime(): Long =
        MmkvProvider.getInstance().getMmkv(mainStore)
            ?.decodeLong(firstLaunchTimeKey, System.currentTimeMillis())
            ?: System.currentTimeMillis()

    /** 首次启动时间 */
    fun setFirstLaunchTime(t: Long) {
        // getFirstLaunchTime returns the current time until this has been called, so a caller
        // wanting a fixed first-launch time must store one here.
        MmkvProvider.getInstance().getMmkv(mainStore)?.encode(firstLaunchTimeKey, t)
    }

    /** 累计启动次数 +1 */
    fun incrementLaunchCount() {
        val s = MmkvProvider.getInstance().getMmkv(mainStore) ?: return
        // A missing key reads as 0, so the first call stores 1.
        s.encode(launchCountKey, s.decodeInt(launchCountKey, 0) + 1)
    }

    /** 读取累计启动次数 */
    fun getLaunchCount(): Int =
        MmkvProvider.getInstance().getMmkv(mainStore)
            ?.decodeInt(launchCountKey, 0)
            ?: 0

    /** 清零启动次数 */
    fun resetLaunchCount() {
        // Writes 0 instead of removing the key, so getLaunchCount reads 0 and the next
        // incrementLaunchCount stores 1.
        MmkvProvider.getInstance().getMmkv(mainStore).encode(launchCountKey, 0)
    }

    // ─────────────────────────────────────────────
    // ─ 用户/设备 Setter/Getter ─
    // ─────────────────────────────────────────────

    /** 写首装标志 */
    fun setFirstRun(f: Boolean) {
        // isFirstRun defaults to true, so it stays true on a new install until this is called with
        // false.
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(isFirstRunKey, f)
    }

    /**
     * 读取首装标志。未存时默认 true；Store 不可用时返回 null。
     */
    fun isFirstRun(): Boolean? =
        MmkvProvider.getInstance().getMmkv(settingsStore)
            ?.decodeBool(isFirstRunKey, true)

    /** 写用户 ID */
    fun setUserId(id: String) {
        // Each string getter below passes null as the default, so null means the key was never
        // written or the shard could not be opened.
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(userIdKey, id)
    }

    /** 取用户 ID；无则 null */
    fun getUserId(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(userIdKey, null)

    /** 写用户 token */
    fun setUserToken(tok: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(userTokenKey, tok)
    }

    /** 取用户 token；无则 null */
    fun getUserToken(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(userTokenKey, null)

    /** 写用户名 */
    fun setUserName(name: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(userNameKey, name)
    }

    /** 取用户名；无则 null */
    fun getUserName(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(userNameKey, null)

    /** 写 session */
    fun setSession(s: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(sessionKey, s)
    }

    /** 取 session；无则 null */
    fun getSession(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(sessionKey, null)

    /** 写设备 key */
    fun setDeviceKey(key: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(deviceKey, key)
    }

    /** 取设备 key；无则 null */
    fun getDeviceKey(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(deviceKey, null)

    /** 写分发码 */
    fun setAdCode(code: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(adCodeKey, code)
    }

    /** 取分发码；无则 null */
    fun getAdCode(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(adCodeKey, null)

    /** 写分享链接 */
    fun setShareLink(link: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(shareLinkKey, link)
    }

    /** 取分享链接；无则 null */
    fun getShareLink(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(shareLinkKey, null)

    /** 写配置字符串 */
    fun setConfig(c: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(configKey, c)
    }

    /** 取配置字符串；无则 null */
    fun getConfig(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(configKey, null)

    /** 写 refresh token */
    fun setRefreshToken(tok: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(refreshTokenKey, tok)
    }

    /** 取 refresh token；无则 null */
    fun getRefreshToken(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(refreshTokenKey, null)

    /** 写 access token */
    fun setAccessToken(tok: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(accessTokenKey, tok)
    }

    /** 取 access token；无则 null */
    fun getAccessToken(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(accessTokenKey, null)

    /** 写 auth token */
    fun setAuthToken(tok: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(authTokenKey, tok)
    }

    /** 取 auth token；无则 null */
    fun getAuthToken(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(authTokenKey, null)

    /** 写上次更新信息 */
    fun setLastUpdate(u: String) {
        MmkvProvider.getInstance().getMmkv(settingsStore)?.encode(lastUpdateKey, u)
    }

    /** 取上次更新信息；无则 null */
    fun getLastUpdate(): String? =
        MmkvProvider.getInstance().getMmkv(settingsStore)?.decodeString(lastUpdateKey, null)

    // ─── 设备标识（换机判定依据） ───

    /** 保存当前设备标识 */
    fun saveDeviceHash() {
        val s = MmkvProvider.getInstance().getMmkv(settingsStore) ?: return
        // Stores the identifier that isDeviceChanged compares against, so isDeviceChanged must be
        // called before this; called after, it compares the identifier with itself and reports no
        // change.
        s.encode(deviceHashKey, DeviceInfo.getDeviceIdentifier(AppContextProvider.getApplication()))
    }

    /** 本机设备标识与上次记录是否不一致；Store 不可用时视为 true */
    fun isDeviceChanged(): Boolean {
        val s = MmkvProvider.getInstance().getMmkv(settingsStore) ?: return true
        // The default here is "", not null, so with nothing saved the result depends only on
        // whether the current identifier equals that default.
        val last: String? = s.decodeString(deviceHashKey, "")
        val cur  = DeviceInfo.getDeviceIdentifier(AppContextProvider.getApplication())
        // Kotlin's equals on a nullable receiver accepts null, so a null last value just compares
        // unequal to a non-null cur.
        return !last.equals(cur)
    }

    // ─────────────────────────────────────────────
    // ─ 下次重置时间 ─
    // ─────────────────────────────────────────────

    /** 写下次重置时间戳 */
    fun setNextResetTime(t: Long) {
        MmkvProvider.getInstance().getMmkv(mainStore)?.encode(nextResetTimeKey, t)
    }

    /** 读下次重置时间戳；未存就调度一次，并返回一小时后的时间 */
    fun getNextResetTime(): Long {
        // A stored 0 cannot be told apart from a missing key, so both are treated as no reset time
        // set.
        val t = MmkvProvider.getInstance().getMmkv(mainStore)
            ?.decodeLong(nextResetTimeKey, 0L)
            ?: 0L
        // Persists a time one hour ahead so later calls return a stored value instead of computing
        // a new one each time.
        if (t == 0L) scheduleNextReset()
        // This one-hour value is computed again after scheduleNextReset, so it can be a few
        // milliseconds later than the value just stored.
        return if (t == 0L) System.currentTimeMillis() + 3_600_000 else t
    }

    /** 调度下一次重置（1 小时后） */
    fun scheduleNextReset() {
        // 3_600_000 ms is 60 × 60 × 1000, one hour from now.
        setNextResetTime(System.currentTimeMillis() + 3_600_000)
    }

    // ─────────────────────────────────────────────
    // ─ 缓存列表 ─
    // ─────────────────────────────────────────────

    /** 写缓存列表 JSON */
    fun setCachedList(list: List<String>) {
        val s = MmkvProvider.getInstance().getMmkv(mainStore) ?: return
        // The list is stored as a JSON array string, which getCachedList parses back with
        // parseArray.
        s.encode(cachedListKey, JSON.toJSONString(list))
    }

    /** 读缓存列表 JSON；无则返回空集合 */
    fun getCachedList(): List<String> {
        val s = MmkvProvider.getInstance().getMmkv(mainStore) ?: return emptyList()
        val str = s.decodeString(cachedListKey, "")
        // No shard, no key and an empty stored string all give an empty list, so callers never
        // receive null from these early returns.
        if (TextUtils.isEmpty(str)) return emptyList()
        return try {
            // Parses each element as a String; malformed JSON is caught below and also gives an
            // empty list.
            JSON.parseArray(str, String::class.java)
        } catch (_: Exception) {
            emptyList()
        }
    }

    // ─────────────────────────────────────────────
    // ─ lastDate 判定 ─
    // ─────────────────────────────────────────────

    /** 写上次日期 */
    fun saveLastDate() {
        val s = MmkvProvider.getInstance().getMmkv(mainStore) ?: return
        // Stores the date as a yyyy-MM-dd string, so isToday compares only calendar days and
        // ignores the time of day.
        s.encode(lastDateKey, DateUtil2.formatDate(Date(), DateStyle.YYYY_MM_DD))
    }

    /** 读上次日期字符串；无则 null */
    fun getLastDate(): String? =
        MmkvProvider.getInstance().getMmkv(mainStore)?.decodeString(lastDateKey, null)

    /** 上次日期是否就是当前日期 */
    fun isToday(): Boolean {
        val last = getLastDate()
        val cur = DateUtil2.formatDate(Date(), DateStyle.YYYY_MM_DD)
        // A null last date, meaning saveLastDate was never called or the shard is unavailable,
        // never equals the formatted date, so the result is false.
        return cur == last
    }

    // ─────────────────────────────────────────────
    // ─ 按 key 计数 / 页级缓存 ─
    // ─────────────────────────────────────────────

    /** 对 key 计数 +1 */
    fun recordPageAccess(key: String) {
        val s = MmkvProvider.getInstance().getMmkv(mainStore) ?: return
        // Reads the current count through getPageAccessCount, which uses the same shard and
        // prefixed key, and adds 1; a key never counted becomes 1.
        val cnt = getPageAccessCount(key) + 1
        // The count is written as a Long, to match decodeLong in getPageAccessCount.
        s.encode(pageCacheKeyPrefix + key, cnt)
    }

    /** 取 key 的计数；无则 0 */
    fun getPageAccessCount(key: String): Long =
        MmkvProvider.getInstance().getMmkv(mainStore)
            ?.decodeLong(pageCacheKeyPrefix + key, 0L)
            ?: 0L

    /**
     * 以 axis.id 为 key 记录 "current,n"。
     */
    fun setPageCacheTime(dna: DramaItem?, n: Long) {
        val s = MmkvProvider.getInstance().getMmkv(pageCacheStore)
        // A null shard or a null item leaves the stored record unchanged.
        if (s == null || dna == null) return
        val axis = dna.gzdpDrama
        if (axis != null) {
            // Stores the item's current value next to n, so getPageCacheTime can tell whether n
            // was recorded for the same current. Example: current 3, n 1500 stores "3,1500".
            s.encode(axis.id.toString(), "${axis.current},$n")
        }
    }

    /** 读 axis.id 的记录；current 一致时返回记录的数值，缺失、不一致或解析失败则为 0 */
    fun getPageCacheTime(dna: DramaItem?): Long {
        val s = MmkvProvider.getInstance().getMmkv(pageCacheStore) ?: return 0L
        if (dna == null) return 0L
        val axis = dna.gzdpDrama ?: return 0L
        // With "" as the default, the null branch is rarely taken; a missing key is caught by the
        // isEmpty check below.
        val v = s.decodeString(axis.id.toString(), "") ?: return 0L
        if (TextUtils.isEmpty(v)) return 0L
        // A limit of 0 means no limit, so every comma-separated part is kept and ps always has at
        // least one element.
        val ps = v.split(",", ignoreCase = true, limit = 0)
        // The number counts only if it was saved for the same current value. Example: "3,1500"
        // returns 1500 when current is 3 and 0 when current is 4.
        return if (ps[0] == axis.current.toString()) {
            // A value without a comma makes ps[1] throw, and a non-numeric second part makes
            // toLong throw; both are caught here and return 0.
            try { ps[1].toLong() } catch (_: Exception) { 0L }
        } else 0L
    }
}
