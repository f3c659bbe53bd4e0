package unnamed;

// SKELETON
public class BiddingResult {
}
