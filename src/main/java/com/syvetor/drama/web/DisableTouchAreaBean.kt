package com.syvetor.drama.web

/**
 * An area of the page (in dp) that the web page reports: touches there go to the web view.
 */
class DisableTouchAreaBean {
    var x: Float = 0f
    var y: Float = 0f
    var w: Float = 0f
    var h: Float = 0f
}
