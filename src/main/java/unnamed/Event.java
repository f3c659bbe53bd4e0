package unnamed;

/** A bus signal without payload, posted by the balance bar when the withdraw guide is due. */
public class Event {
}
