/*
 * Runs the check at most once per 500 ms: the first trigger posts it with a delay, and later
 * triggers are ignored until it has run.
 */
package unnamed

class ThrottleAction(private val checkTask: Runnable) : ExposureStrategy() {

    @Volatile
    private var ready = true

    override fun trigger() {
        if (ready) {
            ready = false
            h.removeCallbacks(checkTask)
            h.postDelayed({
                checkTask.run()
                ready = true
            }, 500)
        }
    }

}
