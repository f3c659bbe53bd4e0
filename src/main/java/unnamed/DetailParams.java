package unnamed;

// SKELETON
public class DetailParams {
}
