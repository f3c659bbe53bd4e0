package unnamed;

// SKELETON
public class AdStrategyInfo {
}
