package unnamed;

// SKELETON
public class RewardVideoAdWrapper {
}
