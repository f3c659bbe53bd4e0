package com.syvetor.drama.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.syvetor.basis.base.activity.BaseTitleBarActivity
import unnamed.ComponentLifecycle
import unnamed.TitleBarOptions

/**
 * A page that sets its layout, creates its presenter and then sets up its views; the presenter
 * follows the page's resume/pause/destroy.
 */
abstract class BasePresenterActivity2<T : ComponentLifecycle> : BaseTitleBarActivity() {

    lateinit var presenter: T

    @LayoutRes
    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): T

    abstract fun initView()

    /** The title bar of the page; null for a page without one. */
    abstract fun titleBarOptions(): TitleBarOptions?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResID())
        presenter = newBasePresenter()
        initView()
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
