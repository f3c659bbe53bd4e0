package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Pair
import org.json.JSONException
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.DramaItem
import unnamed.IllII111l
import unnamed.UserInfo2

class DataCenter private constructor() {

    private val boolCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var dramaList1: MutableList<UserInfo2.DramaInfo>? = null
    private var dramaList2: MutableList<UserInfo2.WithdrawInfo>? = null
    private var userExp: Long = 0
    private var totalCount = 0
    private var lastErrorCode: Int? = null
    private var currentUrl: String? = null
    private var adConfig: UserInfo2.ConfigInfo? = null
    private var adRequest: DramaItem? = null
    private var pageSize = 0
    private var lastRequestTs = 0L

    // ===== 公开API =====

    /**
     * 获取用户经验值和等级
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val request = JSONObject()
        request.put(
            IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        // 先读取本地缓存的用户信息
        val cached = CacheStore.read(request)
        if (cached != null) {
            try {
                val info = JSON.parseObject(cached, UserInfo2::class.java)
                if (info != null) {
                    val exp = info.userExp
                    userExp = exp
                    pageSize = info.userLevel
                    callback(exp, info.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }
        ensureUserInfo { callback(userExp, pageSize) }
    }

    /**
     * 设置红包状态
     */
    @Throws(JSONException::class)
    fun setRedPocketState(state: Int) {
        lastErrorCode = state
        val request = JSONObject()
        request.put(
            IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        val cached = CacheStore.read(request)
        if (cached != null) {
            try {
                val json = JSONObject(cached)
                json.put(IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf()), state)
                persistUserData(json)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获取用户经验等级范围
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        val config = adConfig
        if (config != null) {
            val ranges = config.levelRanges
            if (ranges != null) {
                for (range in ranges) {
                    if (range.level == level) {
                        callback(Pair(range.minExp, range.maxExp))
                        return
                    }
                }
            }
        }
        ensureUserInfo {
            val loaded = adConfig
            if (loaded != null) {
                val ranges = loaded.levelRanges
                if (ranges != null) {
                    for (range in ranges) {
                        if (range.level == level) {
                            callback(Pair(range.minExp, range.maxExp))
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取用户模式
     */
    fun userMode(callback: (String?) -> Unit) {
        val mode = currentUrl
        if (mode != null) {
            callback(mode)
            return
        }
        ensureUserInfo {
            val loaded = currentUrl
            if (loaded != null) {
                callback(loaded)
            } else {
                callback(null)
            }
        }
    }

    /**
     * 判断是否需要展示新用户红包
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val request = JSONObject()
        request.put(
            IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        val cached = CacheStore.read(request)
        if (cached != null) {
            try {
                val info = JSON.parseObject(cached, UserInfo2::class.java)
                if (info != null) {
                    lastErrorCode = info.prefixType
                    totalCount = info.withdrawGuide
                }
            } catch (e: Exception) {
            }
        }
        lastErrorCode?.let {
            if (lastErrorCode == 1) {
                callback(true, totalCount)
            } else {
                callback(false, totalCount)
            }
            return
        }
        ensureUserInfo {
            lastErrorCode?.let {
                if (lastErrorCode == 1) {
                    callback(true, totalCount)
                } else {
                    callback(false, totalCount)
                }
            }
        }
    }

    /**
     * 请求最小eCPM
     */
    fun requestMinEcpm(callback: (String) -> Unit) {
        // 调用接口并返回 minEcpm
        requestIndexConfig(Long.MAX_VALUE) {
            val config = adConfig
            if (config != null) {
                callback(config.minEcpm)
            }
        }
    }

    fun setAdRequest(request: DramaItem?) {
        adRequest = request
    }

    /**
     * 请求剧本数据
     */
    fun requestDrama(
        drama: DramaItem,
        id: Long,
        type: Int,
        page: Int,
        category: String,
        sourceTag: String,
        sortOrder: Int,
        onCode: ((Int) -> Unit)?,
        onMessage: ((String) -> Unit)?
    ) {
        // 构建请求key
        val key = IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf()) + id +
            IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf()) + type +
            IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf()) + page

        DramaNetModel.instance.fetchDrama(
            id,
            type,
            page,
            category,
            sourceTag,
            sortOrder,
            { json -> applyRewardResponse(page, drama, onMessage, onCode, json) },
            { error -> handleIndexError(onMessage, error) }
        )
    }

    // ========== companion object ==========
    companion object {
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE

        private val dataCenter: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = dataCenter
    }
}
