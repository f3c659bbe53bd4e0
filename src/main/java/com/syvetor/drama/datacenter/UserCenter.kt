/*
 * Provides user info and login through one shared instance. fetchUserInfo can return a cached
 * record read through JsonUtils2; otherwise it asks the account service. The service's answer goes
 * to UserInfoCallback, which writes it back to that cache before passing it on. login checks the
 * float permission, authorizes with the account service and binds the returned account. It then
 * calls fetchUserInfo with the cache skipped, so block receives fresh data. Failures show a toast,
 * and cancel and error also hand null to block.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppActionHelper
import unnamed.BindInfo
import unnamed.JsonUtils2
import unnamed.LoadListener
import unnamed.LoadRequest
import unnamed.StringDecoder
import unnamed.ToastUtils3

class UserCenter {

    companion object {
        /**
         * Always returns the same lazily built object.
         */
        val instance: UserCenter
            get() = dataCenter
        private val maxTimestamp = Long.MAX_VALUE
        private val minTimestamp = Long.MIN_VALUE
        private val cacheExpireMillis = 600000L
        private val requestTimeoutMillis = 30000L
        private val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val LOCAL_SOURCE = 1
        const val REMOTE_SOURCE = 2
        /**
         * by lazy uses the synchronized mode by default, so concurrent first accesses still yield
         * a single instance.
         */
        private val dataCenter by lazy { UserCenter() }

    }

    /**
     * With useCache true, a non-empty cache result is parsed and given to block, and the service
     * is not queried. A null or empty result falls through to the service, which also receives the
     * useCache flag.
     */
    fun fetchUserInfo(useCache: Boolean, block: ((BindInfo?) -> Unit)?) {
        if (useCache) {
            // try the locally cached user info before asking the account service
            val command = JSONObject()
            command.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val result = JsonUtils2.decode(command)
            if (!TextUtils.isEmpty(result)) {
                val userInfo = JSON.parseObject(result, BindInfo::class.java)
                block?.invoke(userInfo)
                return
            }
        }
        // UserInfoCallback saves the service's answer to the cache before invoking block.
        ComponentManager.getInstance()
            .getAccountService().queryUserInfo(UserInfoCallback(block), useCache)
    }

    fun login(block: ((BindInfo?) -> Unit)?) {
        // Without the float permission, only a toast is shown and block is never called.
        if (AppActionHelper.hasFloatPermissionFor(AppActionHelper.getApplication())) {
            ComponentManager.getInstance()
                .getAccountService().authorize(AppActionHelper.getApplication(), object : LoadListener {
                    override fun onCancel() {
                        ToastUtils3.showTextAsync(AppActionHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        block?.invoke(null)
                    }

                    override fun onError(message: String?) {
                        ToastUtils3.showTextAsync(AppActionHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        block?.invoke(null)
                    }

                    override fun onComplete(response: LoadRequest?) {
                        // A null response stops after a toast, before any binding is attempted.
                        if (response == null) {
                            ToastUtils3.showTextAsync(AppActionHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            return
                        }
                        ComponentManager.getInstance().getAccountService().bindAccount(response,
                            {
                                // The cache is skipped so the newly bound account's info comes
                                // from the service and refreshes the cache.
                                fetchUserInfo(false, block)
                            }, {
                                ToastUtils3.showTextAsync(AppActionHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            })
                    }
                })
        } else {
            ToastUtils3.showTextAsync(AppActionHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
