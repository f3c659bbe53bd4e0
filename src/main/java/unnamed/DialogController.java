/*
 * Declares two calls with no arguments, one to show a dialog and one to hide it.
 */
package unnamed;

public interface DialogController {
    void showDialog();
    void hideDialog();
}
