package unnamed;

import okhttp3.EventListener;

/** The factory of the call-event listeners of the shared OkHttp client; the client reports no call events. */
public final class EventListenerFactory {
    public static EventListener.Factory get() {
        return call -> EventListener.NONE;
    }
}
