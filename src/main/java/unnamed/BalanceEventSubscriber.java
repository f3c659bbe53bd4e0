package unnamed;

/** EventBus event posted by the web page: the balance changed. */
public class BalanceEventSubscriber {
}
