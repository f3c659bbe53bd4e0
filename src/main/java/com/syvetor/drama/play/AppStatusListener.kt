/*
 * Logs a quit-state event with the play screen's drama item, module name, order and search
 * keywords whenever the app goes to the background.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaEventTracker
import unnamed.StringDecoder

/**
 * [DramaPlayActivity] 的外部 App 状态监听器
 * 主要用于监听 App 是否进入后台，用于处理上报逻辑
 */
class AppStatusListener(private val activity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {

    }

    override fun onBackground(activity: Activity?) {
        // this.activity is the wrapped play screen; the Activity argument is unused.
        DramaEventTracker.trackQuitState(this.activity.dramaItem, this.activity.moduleName, this.activity.moduleOrder, this.activity.searchKeywords, StringDecoder.decode(
            byteArrayOf(), byteArrayOf()))
    }
}
