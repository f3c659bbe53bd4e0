package unnamed;

// SKELETON
public class KuaishouSplashAd {
}
