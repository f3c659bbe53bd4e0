package com.syvetor.drama.datacenter

import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonUtils2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserData
import unnamed.UserDataResponse

/**
 * 个人数据中台
 * 管理用户的个人数据和用户行为数据
 */
class DataCenter private constructor() {

    private var memberInfo: UserDataResponse.MemberInfo? = null
    private var cachedDramaSourceType: Int? = null
    private var dramaList: List<DramaItem>? = null
    private var userExp: Long = 0L
    private var cachedFastAdConfig: UserDataResponse.FastAdConfig? = null
    private var configItems: List<UserDataResponse.ConfigItem>? = null
    private var accountInfo: UserDataResponse.AccountInfo? = null
    private var cachedRealUserMode: String? = null
    private var configInfo: UserDataResponse.ConfigInfo? = null
    private var withdrawInfoList: List<UserDataResponse.WithdrawInfo>? = null
    private var currentDrama: DramaItem? = null
    private var userLevel = 0

    companion object {
        const val INTERVAL_30_SECONDS = 30000L
        const val DRAMA_SOURCE_TYPE_1 = 1
        const val TIME_MIN = Long.MIN_VALUE
        const val DRAMA_SOURCE_TYPE_2 = 2
        private const val INTERVAL_10_MINUTES = 600000L
        const val TIME_MAX = Long.MAX_VALUE
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
    }

    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserData,
        withdrawInfo: (UserDataResponse.WithdrawInfo?) -> Unit,
    ) {
        loadConfig(Long.MAX_VALUE) {
            // 拿到经验和等级后再回调提现档位
            getUserExpAndLevel { _, _ ->
                withdrawInfo.invoke(withdrawInfoList?.lastOrNull())
            }
        }
    }

    fun setNewUserRecommend(recommend: Int) {
        this.accountInfo?.userWithdrawInfo?.apply {
            reachConfigAllWithdrawTimes = recommend
        }
        val input = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val dataObj = JSONObject(JsonUtils2.request(input))
        dataObj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { data ->
            data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { inner ->
                try {
                    inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), recommend)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
                dataObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                saveUserData(dataObj)
            }
        }
    }

    fun getNewUserRecommend(callback: (List<UserDataResponse.ConfigInfo.RecommendDrama>) -> Unit) {
        //新用户的推荐数据
        configInfo?.let {
            return callback.invoke(it.recommendDramaConfigs)
        }
        loadConfig {
            configInfo?.let {
                callback.invoke(it.recommendDramaConfigs)
            }
        }
    }

    /** 完播比例 */
    fun getViewFinishEpisodeRatio(callback: (Double?) -> Unit) {
        configInfo?.let {
            return callback.invoke(it.viewFinishEpisodeRatio)
        }
        loadConfig {
            configInfo?.let {
                callback.invoke(it.viewFinishEpisodeRatio)
            }
        }
    }

    /**
     * 获取运营模式值
     */
    @Throws(JSONException::class)
    fun getOperateModeValue(): Int {
        // 如果不是试用中 直接返回
        if (!OperateModeUtil.getRealOperateMode().bigCashbackTryOutActive) {
            return 0
        }
        val configJson = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val res = JsonUtils2.request(configJson)
        return res?.takeIf { it.isNotEmpty() }?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                //非int类型 返回0
                0
            }
        } ?: 0
    }

    /**
     * 有缓存时直接返回，否则加载配置后再返回
     */
    fun realUserMode(callback: (String?) -> Unit) {
        cachedRealUserMode?.let { return callback.invoke(it) }
        loadConfig {
            cachedRealUserMode?.let { return@loadConfig callback.invoke(it) }
            callback.invoke(null)
        }
    }


    /**
     * 存储用户的经验等级
     */
    fun saveUserExpLevel(newUserExp: Long?, newLevel: Int?) {
        if (newUserExp == null && newLevel == null) return
        if (newUserExp != null) {
            userExp = newUserExp
        }
        if (newLevel != null) {
            userLevel = newLevel
        }
        val configJson = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val res = JsonUtils2.request(configJson)
        res?.let {
            try {
                val newJson = JSONObject(it)
                newUserExp?.let {
                    newJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), newUserExp)
                }
                newLevel?.let {
                    newJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), newLevel)
                }
                saveUserData(newJson)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 获取全局广告奖励
     */
    fun getGlobalAdAwardTicket(callback: (Int?) -> Unit) {
        configInfo?.let {
            return callback.invoke(it.globalAdAwardTicket)
        }
        loadConfig {
            configInfo?.let {
                callback.invoke(it.globalAdAwardTicket)
            }
        }
    }

    /**
     * 获取短剧来源类型，配置中没有时回调 1
     */
    fun dramaSourceType(callback: (Int) -> Unit) {
        cachedDramaSourceType?.let { v ->
            ThreadUtils2.post { callback.invoke(v) }
            return
        }
        loadConfig {
            cachedDramaSourceType?.let { v ->
                ThreadUtils2.post { callback.invoke(v) }
                return@loadConfig
            }
            ThreadUtils2.post { callback.invoke(1) }
        }
    }

    /**
     * 判断字符串是否包含指定关键字
     */
    fun containsKeyword(url: String?): Boolean {
        return url?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * 对应的短剧数据
     */
    fun getMemberInfo(): DramaItem? {
        return this.currentDrama
    }


    /**
     * 增加用户经验值
     */
    fun addUserExp(newUserExp: Long, addUserExpStatus: (Boolean) -> Unit) {
        getUserExpAndLevel { exp, level ->
            saveUserExpLevel(exp + newUserExp, level)
        }
    }

    fun checkWithdrawable(withdrawable: ((Boolean) -> Unit)?) {
        refreshConfig(Long.MAX_VALUE, withdrawable)
    }

    /**
     * 获取会员商品配置
     */
    fun getMemberGoodsConfigs(memberGoodsConfigs: (List<UserDataResponse.MemberInfo.MemberGoods>?) -> Unit) {
        if (configInfo != null) return memberGoodsConfigs.invoke(this.memberInfo?.memberGoodsConfigs)

        loadConfig {
            memberGoodsConfigs.invoke(memberInfo?.memberGoodsConfigs)
        }
    }



    fun isWeakNoYIP(callback: (Boolean?) -> Unit) {
        fetchUserInfo({
            if (it == null) {
                checkMemberUser { isMember ->
                    callback.invoke(isMember)
                }
            } else {
                callback.invoke(false)
            }
        })
    }

    fun fastAdConfig(callback: (UserDataResponse.FastAdConfig?) -> Unit) {
        cachedFastAdConfig?.let { return callback.invoke(it) }
        loadConfig {
            cachedFastAdConfig?.let { return@loadConfig callback.invoke(it) }
            callback.invoke(null)
        }
    }
}
