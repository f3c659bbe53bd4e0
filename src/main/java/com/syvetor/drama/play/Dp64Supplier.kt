/*
 * Supplies the gz_dp_64 dimension as a Float each time it is invoked.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.DimenUtil

internal object Dp64Supplier : () -> Float {
    override fun invoke(): Float = DimenUtil.getDimension(R.dimen.gz_dp_64)
}
