/*
 * Mutable search state: enabled by default, position 1, and empty text fields.
 */
package unnamed

class SearchState {
    var enabled: Boolean = true
    var position: Int = 0x00000001
    var query: String = ""
    var hint: String? = ""
    var title: String? = ""
    var subtitle: String? = ""
    var actionText: String? = ""
}
