package unnamed;

// SKELETON
public class SplashHost {
}
