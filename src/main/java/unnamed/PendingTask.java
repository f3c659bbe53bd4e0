package unnamed;

/** A pending part of a task group, run after its delay. */
public interface PendingTask {
    int getGroupId();

    int getTaskId();

    void setDelayMillis(long delayMillis);
}
