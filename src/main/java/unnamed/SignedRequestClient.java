package unnamed;

// SKELETON
public class SignedRequestClient {
}
