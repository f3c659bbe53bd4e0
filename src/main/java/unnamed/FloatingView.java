package unnamed;

/** Lifecycle of a floating tool view shown over the activities. */
public interface FloatingView {
    boolean canDrag();

    void onShow();

    void onResume();

    void onPause();

    boolean isDismissible();

    void onRemove();

    boolean onBackPressed();

    void onDestroy();

    void ll1l11l(FloatingViewBase view);

    void onPositionChanged(int x, int y);
}
