/*
 * Builds and sends the app's drama, reward and activity requests through one lazily created shared
 * instance. Every request method follows the same path: resolve a source from
 * FeatureFlags.deviceInfoEnabled, build the string k with DeviceInfo.buildKeyString, take
 * DeviceInfo.getDeviceInfoLite, add the call's fields, wrap the result with DeviceInfo.wrapPayload
 * and hand it to sendRequest. Some methods put their fields straight onto the device-info object.
 * Others gather them in a separate JSONObject, encrypt it with encryptBody under the user's key
 * and the current time, and send the ciphertext beside that same timestamp. sendRequest then picks
 * SecureRequestHelper or JsonRequestHelper by looking for substrings in k.
 */
package com.syvetor.drama.model

import com.android.volley.Response

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCrypto
import unnamed.AppActionHelper
import unnamed.AppSettings
import unnamed.BaseApi2
import unnamed.ConfigItem
import unnamed.DeviceInfo
import unnamed.FeatureFlags
import unnamed.JsonRequestHelper
import unnamed.SecureRequestHelper
import unnamed.StringDecoder

/**
 * Passes the application obtained from AppActionHelper to BaseApi2. The companion holds one shared
 * instance that all three accessors hand out.
 */
class DramaNetModel : BaseApi2(AppActionHelper.getApplication()) {

    companion object {
        /**
         * The instance is created on first access through any of the accessors below. The default
         * lazy mode synchronizes that first creation, so concurrent first calls still produce a
         * single DramaNetModel.
         */
        private val dramaNetModel: DramaNetModel by lazy { DramaNetModel() }

        val instance: DramaNetModel
            /**
             * The renamed getter is needed because the property's default JVM getter would be
             * called getInstance and would clash with the getInstance() function below.
             */
            @JvmName("instanceValue") get() = dramaNetModel

        /**
         * getInstance and api return the same object as instance and differ only in name.
         */
        fun getInstance(): DramaNetModel = dramaNetModel

        fun api(): DramaNetModel = dramaNetModel
    }

    /**
     * The base URL is decoded by StringDecoder on every call rather than kept in a stored field.
     */
    override fun getBaseUrl(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Sends six event fields in the encrypted form. They go into eventData rather than onto the
     * device info, so they reach the server only as the encryptBody ciphertext. k is built with
     * clientId as its third part, as in every encrypted request here.
     */
    fun fetchDrama(
        eventId: Long,
        eventType: Int,
        eventSubType: Int,
        eventName: String,
        eventContent: String,
        eventCount: Int,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )

        // 事件数据
        val eventData = JSONObject()
        eventData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventId
        )
        eventData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventType
        )
        eventData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventSubType
        )
        eventData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventName
        )
        eventData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventContent
        )
        eventData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            eventCount
        )

        // 获取设备信息并加密
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)
        // One timestamp is read and used twice: as the encryption input in encryptBody and as the
        // plain field below. Reading the clock separately for each would let the two values
        // differ, and the sent time would no longer match the one the ciphertext was built with.
        val timestamp = System.currentTimeMillis()
        // If the user has no key or the encryption throws, encryptBody returns an empty string,
        // and the request is still sent with that empty value.
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(eventData.toString(), timestamp)
        )
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            timestamp
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * Puts the caller's array unencrypted onto the device info under one field. Here k uses two
     * decoded parts and no clientId.
     */
    fun uploadDramaList(
        arrayData: JSONArray,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            FeatureFlags.deviceInfoEnabled
        )

        // 获取设备信息
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)

        // 添加数组数据
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            arrayData
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * Fire-and-forget report: status and the constant 2 go unencrypted onto the device info.
     * Because the listeners do nothing, the caller learns of neither success nor failure.
     */
    fun reportReachAllWithdrawTimes(status: Int) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            FeatureFlags.deviceInfoEnabled
        )

        // 获取设备信息
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)

        // 添加状态数据
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            status
        )
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            2
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, { ignoreSuccessResponse(it) }, { ignoreErrorResponse(it) })
    }
    /**
     * value has a default but comes before two listeners that have none, so leaving it out
     * requires naming onSuccess and onError. The inner payload always holds the constant 1. For
     * example, requestAward(2.5, ...) sends both fields, while a null value sends only the 1.
     */
    fun requestAward(
        value: Double? = null,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )

        val valueData = JSONObject()
        valueData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1
        )
        // org.json's put rejects NaN and infinite doubles with a JSONException. Nothing here
        // catches it, so such a value ends the call before any request is built.
        value?.let {
            valueData.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it
            )
        }

        // 获取设备信息并加密
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)
        val timestamp = System.currentTimeMillis()
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(valueData.toString(), timestamp)
        )
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            timestamp
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * Uses the same fire-and-forget pattern as reportReachAllWithdrawTimes and sends only the type
     * field, in plain form.
     */
    fun updateCount(type: Int) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            FeatureFlags.deviceInfoEnabled
        )

        // 获取设备信息
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)

        // 添加类型数据
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            type
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, { ignoreSuccessResponse(it) }, { ignoreErrorResponse(it) })
    }
    /**
     * Sends the device info plus one constant 7 field in plain form. Nothing from the caller goes
     * into the body.
     */
    fun fetch(
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            FeatureFlags.deviceInfoEnabled
        )

        // 获取设备信息
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)

        // 添加简单数据
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            7
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * Sends the ConfigItem's fields in the encrypted form, using the same single-timestamp rule as
     * fetchDrama.
     */
    fun requestDramaConfig(
        item: ConfigItem,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )

        // 配置数据
        val configData = JSONObject()
        configData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item.key
        )
        configData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item.priority
        )
        configData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item.weight
        )
        // label and groupId are sent together or not at all. TextUtils.isEmpty is true for both a
        // null and an empty label, so a blank label also drops groupId, and a null groupId also
        // drops the label.
        if (!TextUtils.isEmpty(item.label) && item.groupId != null) {
            configData.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                item.label
            )
            configData.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                item.groupId.toInt()
            )
        }
        configData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item.count
        )

        // 获取设备信息并加密
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)
        val timestamp = System.currentTimeMillis()
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(configData.toString(), timestamp)
        )
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            timestamp
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * Plain-form request: the three ints, the current time and the optional extra all go straight
     * onto the device info.
     */
    fun requestDramaPage(
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int,
        extra: String?,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            FeatureFlags.deviceInfoEnabled
        )

        // 获取设备信息
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)

        // 添加额外数据
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            firstValue
        )
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            secondValue
        )
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            thirdValue
        )
        // This time feeds no encryption, so unlike the encrypted requests it needs no shared
        // timestamp variable.
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis()
        )
        // Both null and empty extra are skipped, so the field is left out rather than sent blank.
        if (!TextUtils.isEmpty(extra)) {
            deviceInfo.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                extra
            )
        }

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * Sends only the wrapped device info; no fields are added before wrapping.
     */
    fun fetchUserData(
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            FeatureFlags.deviceInfoEnabled
        )
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)
        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)

        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * Each string in dataList becomes an element of the JSONArray in list order. An empty list
     * still sends the field, as an empty array.
     */
    fun requestTexts(
        dataList: List<String>,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )

        // 获取设备信息
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)

        // 添加数据列表
        val jsonArray = JSONArray(dataList)
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            jsonArray
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * The stored string is parsed as a double and sent only when it parses and is above zero. For
     * example, "2.5" sends 2.5, while "0", "-1" or "abc" leave the field out. flag is always sent,
     * as 1 for true and 0 for false.
     */
    fun requestIndexConfig(
        flag: Boolean,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )

        // 获取设备信息
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)

        // 标志数据
        var floatFlag = 0.0
        // Any exception from reading or parsing is swallowed, so a bad stored value only drops
        // this field. floatFlag then stays at 0.0 and fails the check below.
        try {
            val flagStr = AppSettings.getInstance().getStoredString()
            floatFlag = flagStr.toDouble()
        } catch (e: Exception) {
        }
        if (floatFlag > 0.0) {
            deviceInfo.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                floatFlag
            )
        }
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (flag) 1 else 0
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        sendRequest(k, requestBody, onSuccess, onError)
    }
    /**
     * Encrypted-form request whose only inner field is the constant 2.
     */
    fun fetchDramaList(
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )

        // Ping 数据
        val pingData = JSONObject()
        pingData.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            2
        )

        // 获取设备信息并加密
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)
        val timestamp = System.currentTimeMillis()
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(pingData.toString(), timestamp)
        )
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            timestamp
        )

        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }

    /**
     * Collects three ints and hands them to sendEncrypted, which repeats the device-info,
     * timestamp and encryption steps that fetchDrama writes out inline.
     */
    fun receiveRedEnvelope(
        activityType: Int,
        index: Int,
        type: Int,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )
        val envelopeData = JSONObject()
        envelopeData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityType)
        envelopeData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
        envelopeData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        sendEncrypted(k, envelopeData, onSuccess, onError)
    }

    /**
     * Sends the reward string as the single encrypted field.
     */
    fun claimCircleReward(
        reward: String,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )
        val rewardData = JSONObject()
        rewardData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reward)
        sendEncrypted(k, rewardData, onSuccess, onError)
    }

    /**
     * Same shape as receiveRedEnvelope, with activityId, count and type as the encrypted fields.
     */
    fun updateActivityProgress(
        activityId: Int,
        count: Int,
        type: Int,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        val source = DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled)
        val k = DeviceInfo.buildKeyString(
            source,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            clientId,
            FeatureFlags.deviceInfoEnabled
        )
        val progressData = JSONObject()
        progressData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityId)
        progressData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
        progressData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        sendEncrypted(k, progressData, onSuccess, onError)
    }

    // the body encrypted with the user's key, as the award requests send it
    private fun sendEncrypted(
        k: String,
        body: JSONObject,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        // The device info is fetched only after the caller has filled body. The encryption then
        // follows the same single-timestamp rule as fetchDrama, and k is passed through unchanged.
        val deviceInfo = DeviceInfo.getDeviceInfoLite(context)
        val timestamp = System.currentTimeMillis()
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(body.toString(), timestamp)
        )
        deviceInfo.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            timestamp
        )
        val requestBody = DeviceInfo.wrapPayload(deviceInfo, FeatureFlags.deviceInfoEnabled)
        sendRequest(k, requestBody, onSuccess, onError)
    }

    // 无用户密钥或加密失败时返回空字符串
    private fun encryptBody(jsonBody: String, timestamp: Long): String {
        // An empty body returns early, before the user provider is asked for anything.
        if (TextUtils.isEmpty(jsonBody)) {
            return ""
        }
        // The user's key is read again on every call, so a key that changes between requests is
        // picked up by the next one.
        val userInfo = ComponentManager.getInstance().getUserProvider().getUserInfo()
        return if (TextUtils.isEmpty(userInfo.key)) {
            ""
        } else {
            try {
                // The timestamp is passed as its decimal string, so 123456789 becomes "123456789".
                // This is the same millis value the callers send beside the ciphertext.
                AesCrypto.encryptAes(jsonBody, userInfo.key, timestamp.toString())
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * k is checked against two decoded substrings in order. A match on either sends through
     * SecureRequestHelper.postSecure, and only when neither matches does the request go through
     * JsonRequestHelper.postJson. All branches pass the same arguments, so the choice affects only
     * which helper handles the request.
     */
    private fun sendRequest(
        k: String,
        requestBody: JSONObject,
        onSuccess: Response.Listener<JSONObject>,
        onError: Response.ErrorListener
    ) {
        when {
            k.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                SecureRequestHelper.postSecure(k, requestBody, onSuccess, onError)
            }
            k.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                SecureRequestHelper.postSecure(k, requestBody, onSuccess, onError)
            }
            else -> {
                JsonRequestHelper.postJson(k, requestBody, onSuccess, onError)
            }
        }
    }

    /**
     * Serves as the success listener for reportReachAllWithdrawTimes and updateCount and reads
     * nothing from the response.
     */
    private fun ignoreSuccessResponse(response: JSONObject) {
        // 忽略响应
    }

    /**
     * Error listener for those same two reports: their failures are dropped with no logging or
     * retry.
     */
    private fun ignoreErrorResponse(error: VolleyError) {
        // 忽略错误
    }
}
