/*
 * Callback receiving a boolean on/off state and whether the change should be animated.
 */
package unnamed;

public interface FlagCallback {
    void onStateChanged(boolean enabled, boolean anim);
}
