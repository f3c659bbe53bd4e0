package unnamed;

/** A task whose status can be read. */
public interface TaskHandle {
    int getStatus();
}
