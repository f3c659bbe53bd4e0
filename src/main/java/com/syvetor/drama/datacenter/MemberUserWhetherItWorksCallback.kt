/*
 * A singleton Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.syvetor.drama.datacenter

object MemberUserWhetherItWorksCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
