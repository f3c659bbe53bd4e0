package unnamed;

/** Gives how long to wait and under which tag. */
public interface InfoProvider {
    long getDelayMillis();

    String getTag();
}
