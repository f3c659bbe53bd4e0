package unnamed;

// SKELETON
public class DefaultSender {
}
