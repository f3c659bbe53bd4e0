/*
 * Starts an analytics session only when the routed path equals the withdraw path from
 * DramaRouterPath.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker2

/**
 * 收到的路由路径与指定路径一致时触发上报
 */
object SensorsTrackCallback : (String) -> Unit {
    override fun invoke(path: String) {
        if (path == DramaRouterPath.getWithdrawPath()) {
            AnalyticsTracker2.trackSessionStart()
        }
    }
}
