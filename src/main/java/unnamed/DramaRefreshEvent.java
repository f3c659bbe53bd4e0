package unnamed;

/** EventBus event: the balance shown on the drama pages is to be refreshed. */
public class DramaRefreshEvent {
}
