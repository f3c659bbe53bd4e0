package unnamed;

/** Sticky EventBus event with the extra the main page was opened with. */
public class IntentExtraEvent {
    public final String extra;

    public IntentExtraEvent(String extra) { this.extra = extra; }
}
