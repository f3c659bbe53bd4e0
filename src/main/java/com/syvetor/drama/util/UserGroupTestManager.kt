/*
 * Keeps a process-wide set of string settings that are read lazily from AppStateStore and written
 * back to it, and tests them against the current code from CodeChecker. Each getter loads its
 * field from a fixed store entry the first time the field is null, and each setter stores non-null
 * values to that same entry. The `is...Matched` checks split a setting into entries and look for
 * the current code among them. parseGroupIndex reads the device-model setting as pairs, caches the
 * number paired with the current code, and getGroupIndex then returns it.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppStateStore
import unnamed.CodeChecker
import unnamed.StringDecoder

class UserGroupTestManager private constructor() {

    companion object {
        /**
         * Created once, on first access, with Kotlin's default synchronized lazy mode; both
         * accessors below return this same object.
         */
        private val lazyInstance: UserGroupTestManager by lazy { UserGroupTestManager() }

        fun getInstance(): UserGroupTestManager = lazyInstance

        fun getInstanceLazy(): UserGroupTestManager = lazyInstance
    }

    fun getAppKey(): String? {
        // A null store result leaves the field null, so the store is asked again on the next call.
        // Because a null passed to the setter clears only the field, the stored value is reloaded
        // afterwards.
        if (appKey == null) {
            appKey = AppStateStore.getConfig()
        }
        return appKey
    }

    fun setAppKey(value: String?) {
        appKey = value
        if (value != null) {
            AppStateStore.setConfig(value)
        }
    }

    fun getSessionToken(): String? {
        if (sessionToken == null) {
            sessionToken = AppStateStore.getAccessToken()
        }
        return sessionToken
    }

    fun setSessionToken(value: String?) {
        sessionToken = value
        if (value != null) {
            AppStateStore.setAccessToken(value)
        }
    }

    fun getDeviceModel(): String? {
        if (deviceModel == null) {
            deviceModel = AppStateStore.getSession()
        }
        return deviceModel
    }

    fun setDeviceModel(value: String?) {
        deviceModel = value
        if (value != null) {
            AppStateStore.setSession(value)
        }
    }

    /**
     * Reads the same field as isEnabled; it starts as true until setEnabled changes it.
     */
    fun isEnabledState(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun isEnabled(): Boolean = enabled

    fun getOsVersion(): String? {
        if (osVersion == null) {
            osVersion = AppStateStore.getShareLink()
        }
        return osVersion
    }

    fun setOsVersion(value: String?) {
        osVersion = value
        if (value != null) {
            AppStateStore.setShareLink(value)
        }
    }

    fun getGroupTag(): String? {
        if (groupTag == null) {
            groupTag = AppStateStore.getAuthToken()
        }
        return groupTag
    }

    fun setGroupTag(value: String?) {
        groupTag = value
        if (value != null) {
            AppStateStore.setAuthToken(value)
        }
    }

    fun getChannel(): String? {
        if (channel == null) {
            channel = AppStateStore.getRefreshToken()
        }
        return channel
    }

    fun setChannel(value: String?) {
        channel = value
        if (value != null) {
            AppStateStore.setRefreshToken(value)
        }
    }

    fun getVersionName(): String? {
        if (versionName == null) {
            versionName = AppStateStore.getUserToken()
        }
        return versionName
    }

    fun setVersionName(value: String?) {
        versionName = value
        if (value != null) {
            AppStateStore.setUserToken(value)
        }
    }

    fun getUserId(): String? {
        if (userId == null) {
            userId = AppStateStore.getLastUpdate()
        }
        return userId
    }

    fun setUserId(value: String?) {
        userId = value
        if (value != null) {
            AppStateStore.setLastUpdate(value)
        }
    }

    fun getUserAgent(): String? {
        if (userAgent == null) {
            userAgent = AppStateStore.getDeviceKey()
        }
        return userAgent
    }

    fun setUserAgent(value: String?) {
        userAgent = value
        if (value != null) {
            AppStateStore.setDeviceKey(value)
        }
    }

    fun getMobileBrand(): String? {
        if (mobileBrand == null) {
            mobileBrand = AppStateStore.getUserName()
        }
        return mobileBrand
    }

    fun setMobileBrand(value: String?) {
        mobileBrand = value
        if (value != null) {
            AppStateStore.setUserName(value)
        }
    }

    fun getRegion(): String? {
        if (region == null) {
            region = AppStateStore.getUserId()
        }
        return region
    }

    fun setRegion(value: String?) {
        region = value
        if (value != null) {
            AppStateStore.setUserId(value)
        }
    }

    // Whether the current code is one of the entries of the given list.
    fun isInList(input: String?): Boolean {
        // Null and empty input both give false before the code is computed.
        if (input == null) return false
        if (TextUtils.isEmpty(input)) return false

        val lastDigit = CodeChecker.computeLastDigit().toString()
        return try {
            // Any failure in decoding, building the regex or splitting is caught and yields false
            // instead of throwing.
            val pattern = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val parts = input.split(pattern)
            // Drops trailing empty parts, as Java's String.split does: parts ["3", "5", ""] become
            // ["3", "5"].
            val trimmed = parts.take(parts.dropLastWhile { it.isEmpty() }.size)
            trimmed.any { it == lastDigit }
        } catch (e: Exception) {
            false
        }
    }

    fun isAppKeyMatched(): Boolean = isInList(getAppKey())

    fun isSessionTokenMatched(): Boolean = isInList(getSessionToken())

    fun isMobileBrandMatched(): Boolean = isInList(getMobileBrand())

    fun isUserAgentMatched(): Boolean = isInList(getUserAgent())

    fun isUserIdMatched(): Boolean = isInList(getUserId())

    fun isVersionNameMatched(): Boolean = isInList(getVersionName())

    fun isChannelMatched(): Boolean = isInList(getChannel())

    fun isGroupTagMatched(): Boolean = isInList(getGroupTag())

    fun isOsVersionMatched(): Boolean = isInList(getOsVersion())

    fun isRegionMatched(): Boolean = isInList(getRegion())

    fun isDeviceModelMatched(): Boolean = isInList(getDeviceModel())

    /**
     * Depends only on the mobile-brand setting.
     */
    fun isFullWidthGroup(): Boolean = isMobileBrandMatched()

    // Looks up the entry for the current code and caches its group index.
    fun parseGroupIndex(): Boolean {
        // Once set, the cached answer is returned even if setDeviceModel later changes the input.
        groupIndexChecked?.let { return it }

        val input = getDeviceModel()
        if (input == null) {
            groupIndexChecked = false
            return false
        }
        if (input.isEmpty()) {
            groupIndexChecked = false
            return false
        }

        val lastDigit = CodeChecker.computeLastDigit().toString()
        val segments = input.split(*arrayOf<String>())
        for (segment in segments) {
            val parts = segment.split(*arrayOf<String>())
            // Only segments with at least two parts whose first part equals the current code are
            // used, and the first such segment with a numeric second part wins. For example, parts
            // ["7", "45"] with code 7 set groupIndex to 45.
            if (parts.size <= 1) continue
            if (lastDigit != parts[0]) continue
            try {
                // This flag is set before the parse, so a non-numeric second part leaves it true.
                // The loop then goes on, and if no later segment succeeds, the end of the method
                // resets the flag to false.
                groupIndexChecked = true
                groupIndex = parts[1].toInt()
                return true
            } catch (e: Exception) {
                // ignore
            }
        }

        groupIndexChecked = false
        return false
    }

    fun alwaysTrue(): Boolean = true

    /**
     * Returns 30 until a successful parseGroupIndex has stored a value, because this getter never
     * runs the parse itself.
     */
    fun getGroupIndex(): Int = groupIndex ?: 30

    fun isAnyMatched(): Boolean =
        isOsVersionMatched() || isGroupTagMatched() || isUserIdMatched() || isChannelMatched()

    /**
     * For each string field, null means it has not been loaded yet or was cleared by its setter.
     */
    private var appKey: String? = null
    private var sessionToken: String? = null
    private var deviceModel: String? = null
    private var enabled: Boolean = true
    private var osVersion: String? = null
    private var groupTag: String? = null
    private var channel: String? = null
    private var versionName: String? = null
    private var userId: String? = null
    private var userAgent: String? = null
    private var mobileBrand: String? = null
    private var region: String? = null
    /**
     * Null means parseGroupIndex has not run yet, and true or false is its cached result.
     */
    private var groupIndexChecked: Boolean? = null
    private var groupIndex: Int? = null
}
