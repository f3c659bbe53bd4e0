package unnamed;

/** Answer of the red-packet activity query: a progress red packet or a radar red packet. */
public class ResponseInfo {
    public ActivityInfo3 progressRedpack;
    public ActivityInfo2 radarRedpack;
}
