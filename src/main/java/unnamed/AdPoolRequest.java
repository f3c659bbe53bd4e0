package unnamed;

// SKELETON
public class AdPoolRequest {
}
