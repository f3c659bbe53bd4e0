package unnamed;

// SKELETON
public class BidRequestTask {
}
