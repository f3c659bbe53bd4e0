package com.syvetor.account

import android.content.Context
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import unnamed.AppInitializer2
import unnamed.ConfigCallback
import unnamed.LoadListener
import unnamed.LoadRequest
import unnamed.LoginManager
import unnamed.PreferenceStore
import unnamed.StringDecoder
import unnamed.UserApi
import unnamed.UserInfoManager

/**
 * The account module: sign-in through LoginManager, binding and the user's data through UserApi and
 * UserInfoManager, device ids from the SDK. Without a signed-in user the ids are empty and no body key is held.
 */
class AccountService : IAccountService {

    override fun init(context: Context?) {
    }

    override fun authorize(context: Context, listener: LoadListener) {
        LoginManager.getInstance().startLogin(context, listener)
    }

    override fun bindAccount(request: LoadRequest, onSuccess: (JSONObject?) -> Unit, onError: (Any?) -> Unit) {
        try {
            UserApi.getInstance().postUserInfo(request, { onSuccess(it) }, { onError(it) })
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Answers the cached binding when the caller allows it and there is one, else asks the server. */
    private fun answerBindInfo(callback: ConfigCallback, fromCache: Boolean) {
        val cached = if (fromCache) UserInfoManager.getInstance().cachedConfig else null
        if (cached != null) callback.onSuccess(cached) else UserInfoManager.getInstance().loadConfig(callback)
    }

    override fun getBindInfo(callback: ConfigCallback, checkNet: Boolean) = answerBindInfo(callback, !checkNet)

    override fun queryUserInfo(callback: ConfigCallback, useCache: Boolean) = answerBindInfo(callback, useCache)

    /** The account id UserInfoManager.onAccountChanged saved last. */
    override fun getLastAccountId(): String? = PreferenceStore.openLegacyStore(AppInitializer2.getApplication())
        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)

    override fun getAccountId(): String? = UserInfoManager.getInstance().cachedUserInfo?.userId

    override fun getClientId(): String? = AppInitializer2.getUniqueId(AppInitializer2.getApplication())

    override fun getSessionId(): String? = AppInitializer2.getSessionId()

    /** The signed-in user's id as UserInfoManager.onAccountChanged saved it: read at the accept tap, before the SDK opens its stores. */
    override fun getUserId(): String? = getLastAccountId()

    override fun getOpenId(): String? = UserInfoManager.getInstance().cachedUserInfo?.weixinOpenId

    override fun getUserInfo(): IAccountService.UserInfo = object : IAccountService.UserInfo {
        override val key: String? = null
    }

    override fun getOaid(): String? = AppInitializer2.getKvStore().oaid

    override fun encodeDeviceId(deviceId: String?): String? = AppInitializer2.encodeParam(deviceId)

    override fun getMdidInfo(): MdidInfoBean? = MdidInfoBean(getOaid(), null)
}
