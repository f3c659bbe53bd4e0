package unnamed;

/** EventBus event posted by the web page for the activity pages. */
public class ActivityEventSubscriber {
}
