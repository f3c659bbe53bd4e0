package unnamed;

/** Marks the constructors that only the class's own builder calls (always passed as null). */
public final class ConstructorTag {
    private ConstructorTag() {
    }
}
