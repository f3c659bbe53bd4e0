/*
 * Inverts the incoming Boolean and forwards it: true is passed on as false, and false as true.
 */
package com.syvetor.drama.datacenter

class IsWeakNoYipCallback(private val callback:(Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if(p1){
            callback.invoke(false)
        }else{
            callback.invoke(true)
        }
    }
}
