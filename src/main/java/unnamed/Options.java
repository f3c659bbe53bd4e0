package unnamed;

/** Run-once flag kept per binding id of an ad position. */
public class Options {
    private boolean running;
    private AdReport config;

    public boolean isRunning() {
        return running;
    }

    public void markRunning(boolean running) {
        this.running = running;
    }

    /** Report data bound to this id, or null. */
    public AdReport getConfig() {
        return config;
    }
}
