package unnamed;

/** EventBus event: the balance view is to be refreshed. */
public class BalanceViewSubscriber {
}
