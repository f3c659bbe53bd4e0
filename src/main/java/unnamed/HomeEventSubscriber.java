package unnamed;

/** EventBus event: show or hide the mask over the main tabs for the page at a path, in a colour, for a time. */
public class HomeEventSubscriber {
    public final boolean show;
    public final String path;
    public final long duration;
    public final String bgColor;

    public HomeEventSubscriber(boolean show, String path, long duration, String bgColor) {
        this.show = show;
        this.path = path;
        this.duration = duration;
        this.bgColor = bgColor;
    }
}
