package unnamed;

// SKELETON
public class ContentParam {
}
