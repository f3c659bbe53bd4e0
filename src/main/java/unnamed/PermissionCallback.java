package unnamed;

/** Answer of the main module's permission request. */
public interface PermissionCallback {
    void onPermissionNeeded();

    void onPermissionGranted();
}
