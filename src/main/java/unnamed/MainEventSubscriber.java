package unnamed;

/** Sticky EventBus event: the main page is to switch to the tab named by its target. */
public class MainEventSubscriber {
    public final String target;

    public MainEventSubscriber(String target) { this.target = target; }
}
