package unnamed;

// SKELETON
public class AdLoadSchedulerBase {
}
