/*
 * Presenter that asks DataCenter for the heat-type drama list and passes the result to whichever
 * view is attached.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter

import unnamed.ComponentLifecycle
import unnamed.DramaHomeDetailView

class DramaHomeDetailPresenter : ComponentLifecycle {
    var view: DramaHomeDetailView? = null

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        view = null
    }

    /**
     * 【首页】获取所有短剧列表
     */
    fun requestAllDramaListByHeatType() {
        // The view is read when the callback runs, so a result that arrives after destroy is
        // dropped.
        DataCenter.getInstance().loadAllDramaListByHeatType {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }
}
