package unnamed;

// SKELETON
public class ListenerHolder {
}
