/*
 * Callback contract with six ad lifecycle hooks; three of them (show, close, click) take no
 * arguments.
 */
package unnamed;

public interface AdEventListener3 {
    void onLoaded(UpdateInfo info);

    void onRendered(UpdateInfo info);

    void onShow();

    void onClose();

    void onClick();

    void onError(Throwable error);
}
