/*
 * Sends a map as a URL-encoded form POST and logs each line of the response. openConnection sets a
 * three-second connect and read timeout. For HTTPS it also sets a socket factory from a freshly
 * initialized SSLContext with no client keys. postForm builds the query string, writes it, then
 * reads the body.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpPostClient {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int TIMEOUT_MS = 3 * 1000;

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // null trust managers: the platform's default certificate checks apply
            sslContext.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory newFactory = sslContext.getSocketFactory();
            ((HttpsURLConnection) connection).setSSLSocketFactory(newFactory);
        }
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    public static void postForm(Map<?, ?> data, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection conn = openConnection(url);
        //将map转为query string
        StringBuilder builder = new StringBuilder();
        // Keys and values are cast to String, so any other type throws ClassCastException; pairs
        // are joined with '&' in the map's iteration order, e.g. two entries give
        // key1=value1&key2=value2 before encoding.
        for (Iterator<?> i = data.keySet().iterator(); i.hasNext(); ) {
            String key = (String) i.next();
            if (builder.length() != 0)
                builder.append('&');
            builder.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            builder.append('=');
            builder.append(URLEncoder.encode((String) data.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // setDoOutput must precede getOutputStream; writing a body makes the HTTP connection send
        // the request as a POST.
        conn.setDoOutput(true);
        // The writer and reader use the platform default charset, not the one passed to
        // URLEncoder.
        OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
        AppLog2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(builder.toString());
        writer.flush();
        writer.close();
        AppLog2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reading the input stream completes the exchange; an HTTP error status makes
        // getInputStream throw IOException.
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line;
        while ((line = reader.readLine()) != null)
            AppLog2.debug(TAG, line);
        reader.close();
    }
}
