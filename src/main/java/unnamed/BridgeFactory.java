package unnamed;

/** Source of the WebViewBridge that the web handlers delegate to. */
public final class BridgeFactory {
    private BridgeFactory() {
    }

    public interface DelegateSource {
        WebViewBridge getBridge();
    }
}
