/*
 * Fetches the balance from DataCenter and hands it to whichever DramaHomeView is attached; destroy
 * detaches that view.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter

import unnamed.ComponentLifecycle
import unnamed.DramaHomeView

class DramaKSHomePresenter : ComponentLifecycle {
    private var view: DramaHomeView? = null

    override fun destroy() {
        view = null
    }


    override fun pause() {
    }


    override fun resume() {
    }


    fun requestBalanceInfo() {
        // The view is read when the callback runs, so a balance that arrives after destroy is
        // dropped.
        DataCenter.instance.getBalanceInfo { balanceInfo ->
            getView()?.balanceInfoCallback(balanceInfo)
        }
    }


    fun setView(view: DramaHomeView?) {
        this.view = view
    }


    fun getView(): DramaHomeView? {
        return view
    }
}
