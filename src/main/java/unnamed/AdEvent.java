package unnamed;

/** The refresh layout that refresh listeners and controllers are told about. */
public interface AdEvent {
    AdEvent setEnableNestedScroll(boolean enabled);
}
