/*
 * Holds a fragment with its tag, request code, container id, order, hidden flag and priority.
 * Equality and hashing compare only these settings and ignore the fragment itself, so states for
 * different fragments with equal settings are equal.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(fragment: Fragment) {

    var fragment: Fragment = fragment

    var tag: String? = null

    var requestCode = 0

    var containerId = 0

    var order: Int = 0

    var hidden: Boolean = false

    var priority = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (FragmentState::class.java != other?.javaClass) return false
        val otherState = other as FragmentState
        if (hidden != otherState.hidden) return false
        if (tag != otherState.tag) return false
        if (requestCode != otherState.requestCode) return false
        if (priority != otherState.priority) return false
        if (containerId != otherState.containerId) return false
        return order == otherState.order
    }

    /**
     * Uses the same fields as equals, so equal states hash alike. Each field is folded in with the
     * multiplier 31.
     */
    override fun hashCode(): Int {
        var result = hidden.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + requestCode
        result = 31 * result + priority
        result = 31 * result + containerId
        result = 31 * result + order
        return result
    }

}
