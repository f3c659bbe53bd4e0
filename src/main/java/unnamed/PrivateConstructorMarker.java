package unnamed;

/** Marks the constructor that only the class itself (its holder) calls. */
public final class PrivateConstructorMarker {
    private PrivateConstructorMarker() {
    }
}
