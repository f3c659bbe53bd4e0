package unnamed;

/** Sticky EventBus event: the privacy consent changed. */
public class PrivacyChangedEvent {
    public final boolean enabled;

    public PrivacyChangedEvent(boolean enabled) { this.enabled = enabled; }
}
