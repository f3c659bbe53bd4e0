/*
 * Lifecycle implementation whose destroy, pause and resume hooks all do nothing.
 */
package unnamed

class EmptyLifecycle : ComponentLifecycle {
    override fun destroy() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

}
