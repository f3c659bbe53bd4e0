package unnamed;

// SKELETON
public class Apis {
}
