/*
 * Declares a single no-argument callback, onClose, for close notifications.
 */
package unnamed;

public interface OnCloseListener {

    void onClose();
}
