package unnamed;

/** Receives one value of a result, a state or a change. */
public interface LiveValue<T> {
    void onChanged(T value);
}
