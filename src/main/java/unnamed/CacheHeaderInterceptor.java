/*
 * OkHttp interceptor that reads a cache-type header from the outgoing request, lets the request
 * proceed, then returns the response as is, with its headers rewritten, or rebuilt unchanged. The
 * branch is chosen by comparing the header with the decimal string of a GZCacheType constant's
 * ordinal.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The header is read before proceed() and is null when absent, which falls through to the
        // final branch.
        String cacheType = request.header(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Response response = chain.proceed(request);

        // For NORMAL the response is passed through untouched; for GZ_REVIEW_FORCE two headers are
        // removed and one is set.
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            //普通类型缓存
            return response;
        } else if (!TextUtils.isEmpty(cacheType) &&
                String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            //强缓
            return response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})).build();
        } else {
            // Any other or missing type gets a builder copy with the same headers.
            return response.newBuilder().build();
        }
    }
}
