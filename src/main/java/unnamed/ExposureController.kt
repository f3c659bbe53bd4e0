/*
 * Chooses how the manager's exposure check is run: a throttled action in THROTTLE mode, and a
 * delayed check task otherwise, which is also the default.
 */
package unnamed

import com.bytedance.applog.exposure.ViewExposureManager
import com.bytedance.bdtracker.p0

class ExposureController(private val manager: ViewExposureManager) {
    private val exposureCheck: Runnable = Runnable {
        manager.ll1l11l()?.let {
            manager.lIii1i(it)
        }
    }

    private var strategy: ExposureStrategy = DelayedCheckTask(exposureCheck)

    fun setMode(mode: p0?) {
        strategy = when (mode) {
            p0.THROTTLE -> ThrottleAction(exposureCheck)
            else -> DelayedCheckTask(exposureCheck)
        }
    }
}
