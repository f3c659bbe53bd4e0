/*
 * Answers a caller's Boolean callback once user info arrives, either at once from a recent sync or
 * after a remote index-config fetch. The caller that wins center.indexLoading starts the fetch.
 * Later callers are passed to a work thread, which either answers from cache or adds their
 * callback to center.indexCallbacks. Cached answers are delivered as true on the UI thread.
 */
package com.syvetor.drama.datacenter

import unnamed.StringDecoder
import unnamed.ThreadUtils2
import com.talratra.guang.base.beans.UserInfo
import unnamed.UserInfoCallback

class RequestIndexNeedConfigCallback(
    private val timeMillis: Long,
    private val center: DataCenter,
    private val callback: Function1<Boolean, Unit>
) : UserInfoCallback {
    override fun onSuccess(userInfo: UserInfo?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeMillis
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //checks in-cache/ expiration
        if (DataCenter.isRecentlySynced(center, timeMillis)) {
            ThreadUtils2.runInUiThread {
                notifyCachedResult(callback)
            }
            return
        }
        // compareAndSet lets only one caller switch indexLoading from false to true. That caller
        // queues its own callback before starting fetchIndexConfig with a
        // RequestIndexNeedConfigSuccess.
        if (center.indexLoading.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.indexCallbacks.add(callback)//开始等待远程配置请求返回
            val dataCenter: DataCenter = center
            dataCenter.fetchIndexConfig(true, RequestIndexNeedConfigSuccess(dataCenter))//请求远程配置
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Callers that lose the race are handed to a work thread instead of being queued here,
            // so the cache can be checked again there.
            ThreadUtils2.runInWorkThread({ queueConfigRequest(center, callback) }, true)
        }
    }

    override fun onFail(msg: String?) {
    }

    companion object {
        private fun notifyCachedResultLater(callback: Function1<Boolean, Unit>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(true)
        }

        private fun notifyCachedResult(callback: Function1<Boolean, Unit>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //命中缓存 直接回调
            callback.invoke(true)
        }

        private fun queueConfigRequest(center: DataCenter, callback: Function1<Boolean, Unit>) {
            // The work thread checks again: if no load is running and the sync counts as recent
            // with Long.MAX_VALUE as the time, it answers true. Otherwise the callback joins the
            // pending list.
            if (!center.indexLoading.get() && DataCenter.isRecentlySynced(center, Long.MAX_VALUE)) {
                ThreadUtils2.runInUiThread {
                    notifyCachedResultLater(callback)
                }
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //已经请求过远程则追加监听
            center.indexCallbacks.add(callback)//开始等待远程配置请求返回
        }
    }
}
