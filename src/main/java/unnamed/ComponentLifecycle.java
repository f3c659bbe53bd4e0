/*
 * Callbacks a component implements to follow resume, pause and destroy events.
 */
package unnamed;

public interface ComponentLifecycle {

    void resume();

    void pause();

    void destroy();

}
