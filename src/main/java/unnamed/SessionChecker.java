package unnamed;

// SKELETON
public class SessionChecker {
}
