package unnamed;

/** EventBus event posted by the play dialogs with a state code. */
public class FragmentEventSubscriber {
    public final int state;

    public FragmentEventSubscriber(int state) { this.state = state; }
}
