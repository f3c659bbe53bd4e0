package unnamed;

// SKELETON
public class AdStyle16View {
}
