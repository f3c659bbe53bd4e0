package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.ComponentLifecycle

/**
 * A layout fragment that creates its presenter (the subclass hands it the view in [newBasePresenter])
 * and drives the presenter's resume/pause/destroy with its own lifecycle.
 */
abstract class BasePresenterFragment<T : ComponentLifecycle> : LayoutBaseFragment() {

    lateinit var presenter: T

    abstract fun newBasePresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }
}
