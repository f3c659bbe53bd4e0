/*
 * Treats a fragment as unavailable when it is null, has no activity, its activity is destroyed, or
 * it is detached or not added.
 */
package unnamed

import androidx.fragment.app.Fragment

fun isFragmentUnavailable(context: Fragment, activityContext: Fragment?): Boolean {
    if (activityContext != null) {
        val activity = activityContext.activity ?: return true
        if (activity.isDestroyed) return true
        if (activityContext.isDetached) return true
        if (!activityContext.isAdded) return true
        return false
    }
    // A null fragment counts as unavailable.
    return true
}
