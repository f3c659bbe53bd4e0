package unnamed;

/** Hooks of the debug panel into the network stack. */
public class ExtInterceptorProxy {
    /** An extra network interceptor of the debug panel. */
    public interface Interceptor {
    }
}
