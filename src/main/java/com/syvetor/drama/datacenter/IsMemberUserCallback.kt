/*
 * Ignores its Boolean argument and reports whether the center currently has a local user config.
 */
package com.syvetor.drama.datacenter

class IsMemberUserCallback(private val callback:(Boolean) -> Unit,private val center:DataCenter):(Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.localUserConfig != null)
    }
}
