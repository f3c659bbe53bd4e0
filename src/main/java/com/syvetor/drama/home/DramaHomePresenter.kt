/*
 * Relays home-screen data loads from DataCenter and the account service to a nullable callback,
 * and drives an account-binding flow. Each request method starts an async load and passes its
 * result on through callback?. so results that arrive after destroy are dropped. Binding runs
 * requestBindInfo, then authorize, fetchLoginInfo and bindAccount, then requestUserInfo(false) and
 * getBindInfo, which stores the BindInfo as JSON and hands it to applyUserInfo. bindInfoShown is
 * shared state: it is set once a bound primary account has been reported, which turns later
 * requestBindInfo calls into no-ops until an empty primary account clears it.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.AppActionHelper
import unnamed.BindInfo
import unnamed.ComponentLifecycle
import unnamed.ConfigCallback
import unnamed.JsonUtils2
import unnamed.LoadListener
import unnamed.LoadRequest
import unnamed.StringDecoder
import unnamed.ToastUtils3

class DramaHomePresenter : ComponentLifecycle {
    /**
     * Guards against reporting the same bound account twice and against starting another
     * authorization while one is shown.
     */
    private var bindInfoShown = false

    /**
     * Every use goes through ?. so the callback may be null at any point.
     */
    var callback: ApiCallback? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        // After this, pending async loads still complete but deliver nothing.
        callback = null
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().loadDramaListHistory { dramaItems ->
            callback?.dramaListHistoryCallback(dramaItems)
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().loadAllDramaListByHeatType {
            callback?.allDramaListByHeatTypeCallback(it)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().fetchUserInfo {
            callback?.userModeCallback(it)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            callback?.balanceInfoCallback(balanceInfo)
        }
    }

    /**
     * When checknet is true a cached answer may be used, and the flag is also passed to
     * getBindInfo. When it is false, as after a fresh bind, the cache is skipped and the service
     * is always queried.
     */
    fun requestUserInfo(checknet: Boolean) {
        // Use the cached bind info when present, otherwise fall through to the request
        if (checknet) {
            val callCacheobj = JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            // An empty result, or a parse that yields null, falls through to the service call
            // below.
            val userInfo = JsonUtils2.decode(callCacheobj)
            if (!TextUtils.isEmpty(userInfo)) {
                val userInfoObj = JSON.parseObject(userInfo, BindInfo::class.java)
                if (userInfoObj != null) {
                    applyUserInfo(userInfoObj)
                    return
                }
            }
        }

        ComponentManager.getInstance().getAccountService()
            .getBindInfo(object : ConfigCallback {
                override fun onSuccess(bindInfo: BindInfo?) {
                    // A null BindInfo leaves both the stored JSON and the callback untouched.
                    bindInfo ?: return
                    val callCacheobj = JSONObject().apply {
                        put(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        put(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            JSONObject(JSON.toJSONString(bindInfo))
                        )
                    }
                    // The BindInfo is serialized with fastjson and saved before it is applied.
                    JsonUtils2.save(callCacheobj)
                    applyUserInfo(bindInfo)
                }

                override fun onFailure(msg: String?) {

                }
            }, checknet)
    }

    /**
     * A successful bind reloads bind info with requestUserInfo(false) so the new state comes from
     * the service rather than the cache. An error shows a toast on the given context.
     */
    private fun fetchLoginInfo(activity: Context, requestInfo: LoadRequest) {
        ComponentManager.getInstance().getAccountService()
            .bindAccount(requestInfo,
                { _ -> requestUserInfo(false) },
                { error -> showRequestError(activity) })
    }

    private fun applyUserInfo(bindInfo: BindInfo) {
        val primaryAccount = bindInfo.primaryInfo
        // True when primaryInfo is null or empty. Null gives null != false, and "" gives true !=
        // false. Only a non-empty value like "abc" gives false != false and continues.
        if (primaryAccount?.isNullOrEmpty() != false) {
            // Clearing the flag lets a later requestBindInfo start authorization again.
            if (bindInfoShown) {
                bindInfoShown = false
            }
            // An empty string tells the callback there is no bound account.
            callback?.userBindInfoCallback("")
            return
        }
        if (bindInfoShown) {
            return
        }
        bindInfoShown = true
        // primaryText is used when it is non-empty; null or "" falls back to fallbackText.
        callback?.userBindInfoCallback(bindInfo.primaryText?.takeIf { it.isNotEmpty() } ?: bindInfo.fallbackText)
    }

    private fun showRequestError(activity: Context) {
        ToastUtils3.showTextAsync(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun checkAndRefreshUserLevel() {
        // Level data is loaded only when containsVersionMarker accepts the fetched user info, and
        // only the target value is forwarded.
        DataCenter.getInstance().fetchUserInfo { balanceInfo ->
            if (DataCenter.getInstance().containsVersionMarker(balanceInfo)) {
                DataCenter.getInstance()
                    .getUserExpAndLevel { current, target ->
                        callback?.userLevelCallback(target)
                    }
            }
        }
    }

    fun requestBindInfo() {
        if (bindInfoShown) {
            return
        }
        // Without the float permission the flow ends after a toast.
        if (!AppActionHelper.hasFloatPermissionFor(AppActionHelper.getApplication())) {
            ToastUtils3.showTextAsync(AppActionHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val application = AppActionHelper.getApplication()

        ComponentManager.getInstance().getAccountService()
            .authorize(application, object : LoadListener {
                override fun onComplete(requestInfo: LoadRequest?) {
                    // A null LoadRequest from authorize ends the flow with a toast instead of
                    // binding.
                    requestInfo?.let { fetchLoginInfo(application, it) } ?: run {
                        ToastUtils3.showTextAsync(
                            application,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }

                // Cancel and error both end with a toast and leave bindInfoShown unchanged.
                override fun onCancel() {
                    ToastUtils3.showTextAsync(
                        application,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onError(msg: String?) {
                    ToastUtils3.showTextAsync(
                        application,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            })
    }
}
