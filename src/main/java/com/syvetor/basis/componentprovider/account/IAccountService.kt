/*
 * Extends ARouter's IProvider so that ComponentManager can find the implementation by this type,
 * or create it and call init with the app context. Sign-in reports through LoadListener, and
 * binding and user-info lookups answer through ConfigCallback.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import unnamed.ConfigCallback
import unnamed.LoadListener
import unnamed.LoadRequest

/**
 * The account module: sign-in, binding, the user's ids and the device ids.
 */
interface IAccountService : IProvider {

    /** The signed-in user's data. */
    interface UserInfo {
        val key: String?
    }

    fun authorize(context: Context, listener: LoadListener)
    fun bindAccount(request: LoadRequest, onSuccess: (JSONObject?) -> Unit, onError: (Any?) -> Unit)
    /**
     * When checkNet is true the server is asked, while a true useCache in queryUserInfo allows the
     * cached answer, so the two flags have opposite sense.
     */
    fun getBindInfo(callback: ConfigCallback, checkNet: Boolean)
    fun queryUserInfo(callback: ConfigCallback, useCache: Boolean)
    fun getLastAccountId(): String?
    fun getAccountId(): String?
    fun getClientId(): String?
    fun getSessionId(): String?
    fun getUserId(): String?
    fun getOpenId(): String?
    fun getUserInfo(): UserInfo
    fun getOaid(): String?
    fun encodeDeviceId(deviceId: String?): String?
    fun getMdidInfo(): MdidInfoBean?
}
