package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * Ad positions of the main page.
 */
object DramaBuild {
    /** the compare ad shown with the new user's red pocket */
    val DRAMA_SLOTID_19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
