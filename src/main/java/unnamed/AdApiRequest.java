package unnamed;

// SKELETON
public class AdApiRequest {
}
