package unnamed;

import com.android.volley.Request;

/** The request an API call has put on the queue. */
public final class RequestHandle {

    public final Request<?> request;

    private RequestHandle(Request<?> request) { this.request = request; }

    public static RequestHandle of(Request<?> request) { return new RequestHandle(request); }

    public static RequestHandle create(Request<?> request) { return of(request); }

    public static RequestHandle fromRequest(Request<?> request) { return of(request); }
}
