package com.syvetor.basis.componentprovider.web

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.IWebInterface

/** The web module: makes the JS interface the app's web pages talk to. */
interface IWebBusinessService : IProvider {
    fun createWebInterface(): IWebInterface
}
