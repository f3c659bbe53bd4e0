/*
 * Builds navigation path strings when the object is first accessed and sends the user to web pages
 * through ARouter. Most paths join a prefix and a decoded segment. The base-path family takes its
 * prefix from resolveBasePath(), and the rest take it from
 * DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled), so both choices stay fixed once the
 * object is initialized. The jump methods first ask OperateModeUtil for the real operate mode
 * through a callback. They then either navigate at once or ask DataCenter for user, withdraw and
 * balance data before opening a route or the DramaCommonWebView float window.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker2
import unnamed.ConfigConstants
import unnamed.DecimalMath
import unnamed.DeviceInfo
import unnamed.FeatureFlags
import unnamed.StringDecoder

object DramaRouterPath {
    /**
     * The default and debug bases must stay declared above every field that calls
     * resolveBasePath(). Object properties initialize top to bottom, so moving them lower would
     * leave them unset while basePath, versionedBasePath and fuLiPath are being built.
     */
    private val defaultBasePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val debugBasePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * resolveBasePath() runs once per field here, so later changes to DeviceInfo do not alter
     * these cached paths.
     */
    private val basePath = resolveBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * versionedBasePath and fuLiPath follow the same shape: base, decoded segment, then
     * ConfigConstants.pathVersion read at initialization.
     */
    private val versionedBasePath = resolveBasePath() +
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
        ConfigConstants.pathVersion
    private val fuLiPath = resolveBasePath() +
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
        ConfigConstants.pathVersion

    /**
     * Each of these paths computes the source prefix separately with the same flag and caches the
     * result for the object's lifetime.
     */
    private val rechargePath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val withdrawPath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val fuLiSpecialPath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val guidePath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val withdrawGuidePath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val cashPath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val walletPath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val taskPath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val upgradePath =
        DeviceInfo.resolveSource(FeatureFlags.deviceInfoEnabled) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Picks debugBasePath when DeviceInfo.isDefaultSourceC() is true, otherwise defaultBasePath.
     */
    private fun resolveBasePath(): String {
        return if (DeviceInfo.isDefaultSourceC()) debugBasePath else defaultBasePath
    }

    /**
     * Like the other getters, this returns a value cached at initialization without building it
     * again.
     */
    fun getGuidePath(): String {
        return guidePath
    }

    fun getUpgradePath(): String {
        return upgradePath
    }

    fun getWalletPath(): String {
        return walletPath
    }

    fun getVersionedBasePath(): String {
        return versionedBasePath
    }

    fun getRechargePath(): String {
        return rechargePath
    }

    fun getTaskPath(): String {
        return taskPath
    }

    fun getWithdrawPath(): String {
        return withdrawPath
    }

    fun getFuLiSpecialPath(): String {
        return fuLiSpecialPath
    }

    fun getDefaultBasePath(): String {
        return defaultBasePath
    }

    fun getBasePath(): String {
        return basePath
    }

    fun getFuLiPath(): String {
        return fuLiPath
    }

    fun getCashPath(): String {
        return cashPath
    }

    fun getDebugBasePath(): String {
        return debugBasePath
    }

    fun getWithdrawGuidePath(): String {
        return withdrawGuidePath
    }

    /**
     * Passing false makes a version-marked user open the float window with null data instead of
     * querying withdraw info.
     */
    fun jumpToWithDrawGuideDefault(activity: Activity?) {
        jumpToWithDrawShowGuide(activity, false)
    }

    /**
     * Appends the caller's path after upgradePath and a decoded separator segment, with no check
     * for an empty path.
     */
    fun buildSubPath(path: String): String {
        return upgradePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path
    }

    /**
     * Everything below runs inside async callbacks, so the method returns before any navigation or
     * window opens.
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean) {
        OperateModeUtil.getInstance().getRealOperateMode { operateMode ->
            // Mode 5 opens the recharge path directly; other modes depend on the user info
            if (operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                // The session is tracked before navigating, and only in this mode.
                AnalyticsTracker2.trackSessionStart()
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getRechargePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            } else {
            // A null user result routes to the cash page. A non-null result is checked for markers
            // in a fixed order, and if neither marker is found nothing happens.
            DataCenter.getInstance().fetchUserInfo { resultJson ->
                if (resultJson != null) {
                    // The withdraw marker takes priority: the wallet page opens and the
                    // version-marker branch is skipped.
                    if (DataCenter.getInstance().containsWithdrawMarker(resultJson)) {
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getWalletPath())
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                        return@fetchUserInfo
                    }
                    if (DataCenter.getInstance().containsVersionMarker(resultJson)) {
                        // With no activity the float window cannot be shown, so the version-marked
                        // case silently does nothing.
                        if (activity != null) {
                            if (showGuide) {
                                // Missing withdraw info opens the float window with the decoded
                                // flag set to false and skips the balance lookup.
                                DataCenter.getInstance().queryWithdrawInfo { withdrawInfo ->
                                    if (withdrawInfo == null) {
                                        val data = JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) }
                                        DramaCommonWebView.getFloatWindow().showWithData(activity, data)
                                        return@queryWithdrawInfo
                                    }
                                    // The flag is false when DecimalMath.isGreaterThan(amount,
                                    // showBalance) reports true, and true otherwise, so equal
                                    // values give true.
                                    DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                                        if (DecimalMath.isGreaterThan(withdrawInfo.amount, balanceInfo.showBalance)) {
                                            val data = JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) }
                                            DramaCommonWebView.getFloatWindow().showWithData(activity, data)
                                        } else {
                                            val data = JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true) }
                                            DramaCommonWebView.getFloatWindow().showWithData(activity, data)
                                        }
                                    }
                                }
                            } else {
                                DramaCommonWebView.getFloatWindow().showWithData(activity, null)
                            }
                        }
                    }
                } else {
                    // Reached only when fetchUserInfo delivered null.
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getCashPath())
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                }
            }
            }
        }
    }

    fun navigateWithParam(param: String) {
        // TextUtils.isEmpty treats "" as empty, so navigateWithParam("") opens taskPath alone,
        // while "x" opens taskPath, a decoded separator, then "x".
        val targetPath = if (!TextUtils.isEmpty(param)) {
            taskPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param
        } else {
            taskPath
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), targetPath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Built on each call, so the provider's route parameter is read at call time rather than at
     * initialization.
     */
    fun getVersionedPath(): String {
        return basePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigConstants.pathVersion + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getProvider().getRouteParam()
    }

    /**
     * The callback receives exactly one path per mode delivered: the lottery-level mode gets
     * fuLiSpecialPath, the big-cashback tryout mode gets rechargePath, and any other mode gets
     * withdrawPath.
     */
    fun fuLiPage(callback: (String) -> Unit) {
        OperateModeUtil.getInstance().getRealOperateMode { operateMode ->
            when (operateMode) {
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> callback(getFuLiSpecialPath())
                OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> callback(getRechargePath())
                else -> callback(getWithdrawPath())
            }
        }
    }

    /**
     * Appends the provider route parameter at call time and passes two booleans, false then true,
     * under separately decoded keys.
     */
    fun openFuLiVersioned() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fuLiPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getProvider().getRouteParam())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Matches openFuLiVersioned in route and flags but starts from versionedBasePath instead of
     * fuLiPath.
     */
    fun openVersionedTask() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), versionedBasePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getProvider().getRouteParam())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }
}
