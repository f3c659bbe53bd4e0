package unnamed;

// SKELETON
public class MediaAdLoader {
}
