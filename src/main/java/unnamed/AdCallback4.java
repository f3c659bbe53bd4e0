/*
 * Contract for reporting ad events, which are coded as the constants none (0), show (1) or click
 * (2).
 */
package unnamed;

public interface AdCallback4 {
    int TYPE_CLICK = 2;
    int TYPE_NONE = 0;
    int TYPE_SHOW = 1;

    void onEvent(int event);

    void onShow();
}
