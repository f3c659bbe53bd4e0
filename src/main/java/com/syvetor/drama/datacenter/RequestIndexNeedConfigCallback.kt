package com.syvetor.drama.datacenter

import unnamed.Callback4
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2
import unnamed.UserInfoCallback
import unnamed.p40

class RequestIndexNeedConfigCallback(
    private val timeMillis: Long,
    private val center: DataCenter,
    private val callback: Callback4<Boolean, p40>
) : UserInfoCallback {
    override fun onSuccess(userInfo: UserInfo2?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeMillis
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //checks in-cache/ expiration
        if (center.isCacheExpired(timeMillis)) {
            ThreadUtils2.runInUiThread {
                notifyCachedResult(callback)
            }
            return
        }
        if (center.enabled2.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.onStatusListeners.add(callback)//开始等待远程配置请求返回
            val dataCenter: DataCenter = center
            dataCenter.requestRemoteConfig(true, RequestIndexNeedConfigSuccess(dataCenter))//请求远程配置
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ThreadUtils2.runInWorkThread({ queueConfigRequest(center, callback) }, true)
        }
    }

    override fun onFail(msg: String?) {
    }

    companion object {
        private fun notifyCachedResultLater(callback: Callback4<Boolean, p40>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(true)
        }

        private fun notifyCachedResult(callback: Callback4<Boolean, p40>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //命中缓存 直接回调
            callback.invoke(true)
        }

        private fun queueConfigRequest(center: DataCenter, callback: Callback4<Boolean, p40>) {
            if (!center.enabled2.get() && center.isCacheExpired(Long.MAX_VALUE)) {
                ThreadUtils2.runInUiThread {
                    notifyCachedResultLater(callback)
                }
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //已经请求过远程则追加监听
            center.onStatusListeners.add(callback)//开始等待远程配置请求返回
        }
    }
}
