package unnamed

/** Runs the exposure check once the triggers have paused for 500 ms. */
class DelayedCheckTask(private val checkTask: Runnable) : ExposureStrategy() {

    override fun trigger() {
        h.removeCallbacks(checkTask)
        h.postDelayed(checkTask, 500)
    }

}
