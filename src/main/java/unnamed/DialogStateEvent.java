package unnamed;

/** EventBus event: a dialog of the play page opened (1) or closed (0). */
public class DialogStateEvent {
    public final int state;

    public DialogStateEvent(int state) { this.state = state; }
}
