package unnamed;

/** A deferred step the main module runs later (e.g. the pending purchase-page jump). */
public interface Callback5 {
    void invoke();
}
