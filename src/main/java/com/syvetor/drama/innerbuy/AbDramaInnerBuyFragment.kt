/*
 * Abstract presenter fragment holding an optional listener, so the host can learn whether a direct
 * in-place purchase succeeded.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment

import com.syvetor.drama.base.BasePresenterFragment

import unnamed.ComponentLifecycle

/**
 * 商品直接购买的fragment抽象,主要定义观察返回的回调对象
 */
abstract class AbDramaInnerBuyFragment<T : ComponentLifecycle> : BasePresenterFragment<T>() {

	var mInnerBuyCallback: InnerBuyCallback? = null

	interface InnerBuyCallback {
		fun onInnerBuyResult(fragment: Fragment, isSuccess: Boolean)
	}

}
