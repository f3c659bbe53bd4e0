package unnamed;

/** Sticky EventBus event for MainActivity. */
public class TaskWrapper {
}
