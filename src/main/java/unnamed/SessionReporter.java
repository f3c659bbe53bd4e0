package unnamed;

// SKELETON
public class SessionReporter {
}
