/*
 * Sends HTTP requests described by RequestBuilder3 through HttpURLConnection and returns the
 * response body as a string. execute opens a GET or POST connection through openConnection2, turns
 * any status outside 2xx into an HttpException, and then reads the body as UTF-8. Params are
 * joined as key=value pairs separated by '&', which form the query string for GET and the request
 * body for POST. isCacheable reports false.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpUrlExecutor extends BaseHttpTask {

    /**
     * Only "GET", compared case-insensitively, takes the GET path; any other method string, such
     * as "PUT", is sent as POST.
     */
    private HttpURLConnection openConnection2(RequestBuilder3 requestBuilder) throws IOException {
        if( requestBuilder.getMethod().equalsIgnoreCase("GET")) {
            return openGetConnection(requestBuilder);
        } else {
            return openPostConnection(requestBuilder);
        }
    }

    /**
     * headers must be non-null; a repeated setRequestProperty call for the same key replaces the
     * earlier value.
     */
    private void setHeaders(Map<String, String> headers, HttpURLConnection connection) {
        for( String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }

    /**
     * Keys and values are appended without URL encoding; {a=1, b=2} gives "a=1&b=2", in the map's
     * iteration order, and a null or empty map gives "".
     */
    private String buildQuery(Map<String, String> headers) {
        if( headers == null || headers.size() == 0) {
            return "";
        } else {
            StringBuilder encodedHeaders = new StringBuilder();
            for( String key : headers.keySet()) {
                encodedHeaders.append(key);
                encodedHeaders.append("=");
                encodedHeaders.append(headers.get(key));
                encodedHeaders.append("&");
            }

            // The map is non-empty in this branch, so there is always a trailing '&' to remove.
            encodedHeaders.deleteCharAt(encodedHeaders.length() - 1);

            return encodedHeaders.toString();
        }
    }

    private HttpURLConnection openGetConnection(RequestBuilder3 requestBuilder) throws IOException {
        StringBuilder builder = new StringBuilder(requestBuilder.getUrl());
        Map<String, String> params = requestBuilder.getParams();
        // params must be non-null; with no params the URL is used as given, with no '?'.
        if( params.size() > 0) {
            builder.append("?");
            builder.append(buildQuery(params));
        }
        String linkUrl = builder.toString();
        URL url = new URL(linkUrl);
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("GET");
        setHeaders(requestBuilder.getHeaders(), connection);
        // GET connects explicitly here, while the POST path connects implicitly when its output
        // stream is opened.
        connection.connect();

        return connection;
    }

    private HttpURLConnection openPostConnection(RequestBuilder3 requestBuilder) throws IOException {
        URL url = new URL(requestBuilder.getUrl());
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("POST");
        // Headers have to be set before getOutputStream(), because opening the stream connects and
        // request properties can no longer be changed.
        setHeaders(requestBuilder.getHeaders(), connection);
        String postString = buildQuery(requestBuilder.getParams());
        connection.getOutputStream().write(postString.getBytes("utf-8"));

        return connection;
    }

    @Override
    public String execute(RequestBuilder3 requestBuilder) throws Exception {

        HttpURLConnection connection = openConnection2(requestBuilder);

        // Reading the status here completes the request for both methods; it is the first point
        // where a POST body is actually exchanged for a reply.
        int responseCode = connection.getResponseCode();
        // For example, 200 and 204 pass, while 304 and 404 disconnect and throw with the server's
        // message.
        if( responseCode < 200 || responseCode >= 300) {
            connection.disconnect();
            throw new HttpException(responseCode, connection.getResponseMessage());
        }

        BufferedReader inputReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
        StringBuilder responseBuilder = new StringBuilder();
        String line;
        // readLine strips line terminators, so a multi-line body comes back as one string with no
        // newlines.
        while((line = inputReader.readLine()) != null) {
            responseBuilder.append(line);
        }

        connection.disconnect();

        return responseBuilder.toString();
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
