package unnamed;

/** Decides from the user-state response whether a feature applies, and answers through the callback. */
public interface Probe {
    void probe(AdConfig5 apiResponse, Callback2 callback);

    interface Callback2 {
        void onResult(boolean result);
    }
}
