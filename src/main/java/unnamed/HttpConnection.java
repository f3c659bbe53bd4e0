/*
 * Declares a connection abstraction with methods to set request headers and the request method,
 * run the request, and read the response code, headers and body stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

    void addHeader(String headerName, String headerValue);

    void execute() throws IOException;

    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    void connect();

    String getResponseHeaderField(String name);

    Map<String, List<String>> getResponseHeaders();

    Map<String, List<String>> getRequestHeaders();

    /**
     * Interface fields are implicitly public static final, so both flags are constants.
     */
    public static int FLAG_ENABLED = 1;
    public static int FLAG_DISABLED = 0;
    
    boolean trySetRequestMethod(String method) throws ProtocolException;

    boolean setHeaderLong(final String headerName, final long headerValue);
}
