package unnamed;

/** A loader that is created first and loaded later, when the chain asks for it. */
public interface DeferredAdLoader {
    void startLoad();
}
