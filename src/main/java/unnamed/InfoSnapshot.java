package unnamed;

/** Part of the user-state response: the server's user id. */
public class InfoSnapshot {
    public long timestamp;
}
