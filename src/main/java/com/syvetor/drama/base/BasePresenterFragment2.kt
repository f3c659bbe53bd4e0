package com.syvetor.drama.base

import unnamed.ComponentLifecycle

/**
 * A presenter fragment that loads its data the first time it is shown ([lazyFetchData]).
 */
abstract class BasePresenterFragment2<T : ComponentLifecycle> : BasePresenterFragment<T>() {

    private var dataFetched = false

    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        if (!dataFetched && view != null) {
            dataFetched = true
            lazyFetchData()
        }
    }
}
