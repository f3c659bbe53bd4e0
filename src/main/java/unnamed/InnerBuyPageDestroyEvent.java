package unnamed;

/** EventBus event: the in-app purchase page closed. */
public class InnerBuyPageDestroyEvent {
}
