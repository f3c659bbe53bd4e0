package unnamed;

// SKELETON
public class Kit {
}
