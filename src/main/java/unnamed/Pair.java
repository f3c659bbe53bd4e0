package unnamed;

/** A buffer read from a file together with its offset in the file. */
public final class Pair<A, B> {
    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getBuffer() {
        return first;
    }
}
