/*
 * Routes a boolean to the tip view: true shows the current drama, and false calls goToWatch.
 */
package com.syvetor.drama.view

class NewUserTipViewPagerCallback(private val tipView: NewUserTipView) : (Boolean) -> Unit {
    override fun invoke(ever: Boolean) {
        if (ever) {
            tipView.showCurrentDramaOf()
        } else {
            tipView.goToWatch()
        }
    }
}
