package unnamed;

// The listener of AdUserState.fetchWithListener (was the second file of ResultListener).
public interface TaskListener {
    void handle(AdConfig5 result);
}
