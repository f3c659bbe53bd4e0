package unnamed;

/** State of the high-eCPM pool: positions are loaded into it only after its first refill has finished. */
public class HighEcpmPoolController {
    private static final HighEcpmPoolController INSTANCE = new HighEcpmPoolController();
    private volatile boolean started;

    public static HighEcpmPoolController getInstance() {
        return INSTANCE;
    }

    public void onRefillFinished() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
