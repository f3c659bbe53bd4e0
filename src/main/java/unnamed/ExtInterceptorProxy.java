package unnamed;

// SKELETON
public class ExtInterceptorProxy {
}
