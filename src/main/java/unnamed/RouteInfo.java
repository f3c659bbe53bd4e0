package unnamed;

/** A route to open as a page: a web/deep-link url or an ARouter path. */
public class RouteInfo {
    public String url;
    public String path;
}
