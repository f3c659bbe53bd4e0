package unnamed

import androidx.fragment.app.Fragment

class FragmentState(fragment: Fragment) {

    private var fragment: Fragment = fragment

    private var tag: String? = null

    private var requestCode = 0

    private var containerId = 0

    private var order: Int = 0

    private var hidden: Boolean = false

    private var priority = 0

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

    fun getPriority(): Int = priority

    fun setPriority(priority: Int) {
        this.priority = priority
    }

    fun getRequestCode(): Int = requestCode

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    fun getContainerId(): Int = containerId

    fun setContainerId(containerId: Int) {
        this.containerId = containerId
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun getFragment(): Fragment = fragment

    override fun hashCode(): Int {
        var result = hidden.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + requestCode
        result = 31 * result + priority
        result = 31 * result + containerId
        result = 31 * result + order
        return result
    }

    fun getOrder(): Int = order

    fun setOrder(order: Int) {
        this.order = order
    }

    fun isHidden(): Boolean = hidden

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun getTag(): String? = tag

    fun setTag(tag: String?) {
        this.tag = tag
    }
}
