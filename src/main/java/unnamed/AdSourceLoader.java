package unnamed;

// SKELETON
public class AdSourceLoader {
}
