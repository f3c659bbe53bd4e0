/*
 * Contract for objects that follow resume and pause and can report whether they are ready.
 */
package unnamed;

public interface LifecycleAware {
  void onResume();

  void onPause();

  boolean isReady();
}
