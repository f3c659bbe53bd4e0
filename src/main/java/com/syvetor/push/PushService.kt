package com.syvetor.push

import android.content.Context
import com.syvetor.basis.componentprovider.push.IPushService

/** The push module: the app receives no pushes (no push SDK is rebuilt), so there is nothing to start. */
class PushService : IPushService {

    override fun init(context: Context?) {
    }
}
