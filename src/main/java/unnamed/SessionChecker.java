package unnamed;

/** Event posted when a new ad strategy config has been applied. */
public class SessionChecker {
    private final AdStrategyConfig session;

    public SessionChecker(AdStrategyConfig session) {
        this.session = session;
    }

    public AdStrategyConfig getSession() {
        return session;
    }
}
