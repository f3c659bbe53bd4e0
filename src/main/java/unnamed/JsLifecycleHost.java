package unnamed;

/** The same JS object under the name the web view and DramaWebInterface use. */
public interface JsLifecycleHost extends IWebInterface {
}
