package unnamed;

/** EventBus event for the play page. */
public class PlayActivityEvent {
}
