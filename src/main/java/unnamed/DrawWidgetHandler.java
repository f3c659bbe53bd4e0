package unnamed;

/** The draw (video feed) page's hooks as the content module takes them (DrawCallback), and the page's controls. */
public interface DrawWidgetHandler extends DrawCallback {
    interface Callback {
        void destroy();

        void refresh();

        void pause();

        void resume();
    }
}
