package unnamed;

import wendu.dsbridge.DWebView;

/** The JS object a web page gets; told when it is attached to and detached from a web view. */
public interface IWebInterface {
    void onCreate(DWebView view, TouchAreaCallback callback);

    void onDestroy(DWebView view);
}
