package unnamed;

// SKELETON
public class SplashTransferCallback {
}
