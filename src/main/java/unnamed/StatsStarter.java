package unnamed;

import java.util.UUID;

/** Starts the process's statistics session: the events reported from now on carry a fresh session id. */
public class StatsStarter {
    public void start() {
        StatsTracker2.setSessionId(UUID.randomUUID().toString());
    }
}
