package unnamed;

/** EventBus event posted by the web pages: a code and a message. */
public class WebViewEvent {
    public final int code;
    public final String msg;

    public WebViewEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
