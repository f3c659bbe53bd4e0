package unnamed;

// SKELETON
public class PrivateConstructorMarker {
}
