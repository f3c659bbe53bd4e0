package unnamed;

/** Listener handed to the integral-wall scene module. */
public interface ResultCallback6 {
}
