package unnamed;

// SKELETON
public class ShowHelper {
}
