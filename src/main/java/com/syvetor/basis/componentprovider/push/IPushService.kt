package com.syvetor.basis.componentprovider.push

import com.alibaba.android.arouter.facade.template.IProvider

/** The push module. */
interface IPushService : IProvider
