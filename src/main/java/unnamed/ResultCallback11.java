package unnamed;

/** Told whether a user request succeeded, with its message. */
public interface ResultCallback11 {
    void onResult(boolean success, String message);
}
