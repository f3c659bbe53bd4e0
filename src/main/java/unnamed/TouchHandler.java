package unnamed;

/** Touch handling of a floating view. */
public final class TouchHandler {
    private TouchHandler() {
    }

    /** Told where a touch starts and how it moves. */
    public interface Listener {
        void onTouchDown(int x, int y);

        void onMove(int x, int y, int dx, int dy);
    }
}
