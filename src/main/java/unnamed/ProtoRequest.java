/*
 * Wraps a protobuf message in a Volley request that sends the message's bytes and turns the reply
 * back into a message of the caller's prototype type. A caller gets a ProtoRequestBuilder from
 * newBuilder, sets the body with setMessage and optionally setBinary, and calls build; the
 * ProtoRequest constructor then copies the builder's prototype, body and binary flag.
 * createRequest turns that state into a ByteRequest whose success and error listeners route back
 * through this class's deliverResponse and deliverError, which forward to the inherited callback
 * and errorListener. ByteRequest keeps the raw bytes until delivery, then either parses them
 * straight into the prototype's type or first unwraps a NetProtobuf.Response envelope whose code
 * decides between success and error.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is both the prototype used to parse replies and the success type reported to the inherited
 * callback; the request body is held as a plain Message and need not share T's type.
 */
public class ProtoRequest<T extends Message> extends ApiRequest3<ProtoRequest<T>, T> {
    /**
     * Only its type matters: newBuilderForType() on it is how reply bytes become a T.
     */
    private final T prototype;
    /**
     * Null when setMessage was never called; getBody then sends no body and the logs print an
     * empty string in its place.
     */
    private final Message body;
    /**
     * True only when setBinary was called, meaning the reply bytes are the message itself rather
     * than a server envelope.
     */
    private boolean binary;

    /**
     * Reads the builder through its static accessors; the builder must already hold a prototype,
     * which newBuilder guarantees.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        body = ProtoRequestBuilder.getMessage(builder);
        prototype = (T) ProtoRequestBuilder.getPrototype(builder);
        binary = ProtoRequestBuilder.isBinary(builder);
        // Every ProtoRequest overrides the inherited timeout with 0, whatever the builder set.
        super.timeout = 0;
    }

    /**
     * The only way to get a builder, because its constructor is private; the builder is bound to
     * the Volley queue VolleyQueues returns for this context.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T prototype) {
        long start, end;
        start = System.currentTimeMillis();

        // withMessage stores the argument as the prototype, not as the body; the body comes only
        // from setMessage.
        ProtoRequestBuilder<T> protoRequestBuilder = ProtoRequestBuilder.withMessage(new ProtoRequestBuilder<T>(context, VolleyQueues.getContextQueue(context)), prototype);

        end = System.currentTimeMillis();
        if (end - start > 1711434612582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return protoRequestBuilder;
    }

    /**
     * Called with an api tag and a JSON object; the JSON object is not read here, since the body
     * comes from the stored protobuf message.
     */
    @Override
    public Request<?> createRequest(final String apiTag, JSONObject jSONObject) {
        long start, end;
        start = System.currentTimeMillis();

        // Both listeners capture apiTag so the log lines in deliverResponse and deliverError can
        // name the call that finished.
        Response.Listener successListener = (Response.Listener<Message>) message -> deliverResponse(apiTag, message);
        Response.ErrorListener requestErrorListener = e -> deliverError(apiTag, e);
        // apiTag fills the constructor slot ByteRequest stores as authToken, so a non-empty tag
        // becomes the single request header in getHeaders.
        Request byteRequest = new ByteRequest(method, url, apiTag, body, prototype, binary, successListener, requestErrorListener);

        // A retry policy in the inherited requestConfig wins; otherwise the default below applies.
        if (requestConfig != null) {
            byteRequest.setRetryPolicy(requestConfig);
        } else {
            // Volley's DefaultRetryPolicy grows the timeout by timeout times the multiplier on
            // each retry, so this gives one 10,000 ms attempt and one retry at 20,000 ms before
            // the error listener fires.
            byteRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When the inherited arrayParams is set it is logged instead of the protobuf body,
            // which is printed as JSON by JsonFormat only when present.
            if (arrayParams != null)
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            else
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? new JsonFormat().printToString(body) : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiTag);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        end = System.currentTimeMillis();
        if (end - start > 1711434612582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return byteRequest;
    }

    /**
     * Reached from the ByteRequest success listener once a reply has been parsed; it logs the call
     * when logging is on and then hands the message to the inherited callback.
     */
    private void deliverResponse(String apiTag, Message response) {
        long start, end;
        start = System.currentTimeMillis();

        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? new JsonFormat().printToString(body) : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiTag);
            // A null response, or one whose class simple name matches either of two fixed names,
            // gets a fixed log line instead of a JSON dump, so printToString is never called on
            // null.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no callback set the parsed reply is dropped without notice; the raw cast means any
        // type mismatch appears only inside the callback.
        if (callback != null)
            ((Response.Listener) callback).onResponse(response);

        end = System.currentTimeMillis();
        if (end - start > 1711434612582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached through Volley's error listener for network failures, ParseError from bad bytes, and
     * YGServerError for a non-zero envelope code; after logging it forwards the same error object
     * unchanged.
     */
    private void deliverError(String apiTag, VolleyError error) {
        long start, end;
        start = System.currentTimeMillis();

        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? new JsonFormat().printToString(body) : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiTag);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A null errorListener drops the error, so callers that need failures must set one on the
        // builder.
        if (errorListener != null)
            errorListener.onErrorResponse(error);

        end = System.currentTimeMillis();
        if (end - start > 1711434612582L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds protobuf state to the inherited builder: the prototype from newBuilder, the body from
     * setMessage and the binary flag; url and params live in the superclass.
     */
    public static class ProtoRequestBuilder<T extends Message> extends ApiRequest3.Builder<ProtoRequest<T>, T> {
        private T prototype;
        private Message message;
        /**
         * Defaults to false, so an envelope reply is expected unless setBinary is called.
         */
        private boolean binary = false;

        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Static accessor taking a raw builder; the ProtoRequest constructor uses it together with
         * getPrototype and isBinary to copy the builder's state.
         */
        public static Message getMessage(ProtoRequestBuilder protoRequestBuilder) {
            long start, end;
            start = System.currentTimeMillis();

            Message message = protoRequestBuilder.message;

            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return message;
        }

        public static Message getPrototype(ProtoRequestBuilder protoRequestBuilder) {
            long start, end;
            start = System.currentTimeMillis();

            Message prototype = protoRequestBuilder.prototype;

            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return prototype;
        }

        /**
         * Despite its name this sets the prototype through setPrototype and returns the same
         * builder instance.
         */
        public static ProtoRequestBuilder withMessage(ProtoRequestBuilder protoRequestBuilder, Message message) {
            long start, end;
            start = System.currentTimeMillis();

            ProtoRequestBuilder builder = protoRequestBuilder.setPrototype(message);

            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return builder;
        }

        /**
         * Returns the flag set by setBinary, false if it was never called.
         */
        public static boolean isBinary(ProtoRequestBuilder protoRequestBuilder) {
            long start, end;
            start = System.currentTimeMillis();

            boolean binary = protoRequestBuilder.binary;

            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return binary;
        }


        private ProtoRequestBuilder<T> setPrototype(T prototype) {
            long start, end;
            start = System.currentTimeMillis();


            this.prototype = prototype;

            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any Message type M independent of T, since the request body and the reply type
         * are separate; calling it again replaces the earlier body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setMessage(M message) {
            long start, end;
            start = System.currentTimeMillis();


            this.message = message;

            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Checks and fills in the inherited state before building: params becomes an empty
         * JSONObject when unset, and a missing url throws.
         */
        public ProtoRequest<T> build3() {
            long start, end;
            start = System.currentTimeMillis();

            // Filling params here means ProtoRequest never sees null params.
            if (super.params == null) {
                super.params = new JSONObject();
            }
            // No request is created without a url; the exception is thrown after the timing check
            // so the check still runs on this path.
            if (super.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));


                end = System.currentTimeMillis();
                if (end - start > 1711434612581L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }

            ProtoRequest protoRequest = new ProtoRequest(this);
            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return protoRequest;
        }

        /**
         * Takes no argument, so binary mode can be switched on but never switched back off on the
         * same builder.
         */
        public ProtoRequestBuilder<T> setBinary() {
            long start, end;
            start = System.currentTimeMillis();

            ProtoRequestBuilder<T> builder = this;
            this.binary = true;

            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Delegates to build3, so build and build3 apply the same params default and url check.
         */
        @Override
        public ProtoRequest<T> build() {
            long start, end;
            start = System.currentTimeMillis();

            ProtoRequest protoRequest = build3();

            end = System.currentTimeMillis();
            if (end - start > 1711434612581L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return protoRequest;
        }

    }


    /**
     * A Volley request of raw bytes: parseNetworkResponse keeps the bytes as they are, and
     * protobuf parsing happens in deliverResponse, which in Volley runs on the queue's delivery
     * executor rather than the network thread.
     */
    public static class ByteRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_FLAG = 0;
        private final Object lock = new Object();
        /**
         * Serialized again by each getBody call; null means the request carries no body.
         */
        private final MessageLite requestMessage;
        /**
         * Holds whatever the caller passed third; ProtoRequest passes its api tag here.
         */
        private final String authToken;
        /**
         * Receives the parsed T; parseAndDeliver reads it under lock, and a null listener means
         * successful replies are parsed nowhere.
         */
        private final Response.Listener<T> listener;
        private final T prototype;
        private final boolean binary;


        /**
         * errorListener goes to Volley's Request, so Request.deliverError in handleResponse
         * reaches it for envelope and parse failures alike.
         */
        public ByteRequest(final int method, final String url, final String authToken, final MessageLite requestMessage, final T prototype, boolean binary, Response.Listener<T> listener, @Nullable final Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestMessage = requestMessage;
            this.listener = listener;
            this.prototype = prototype;
            this.binary = binary;
        }

        @Override
        public String getBodyContentType() {
            long start, end;
            start = System.currentTimeMillis();

            String value = StringDecoder.decode(new byte[]{}, new byte[]{});

            end = System.currentTimeMillis();
            if (end - start > 1711434612582L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }

        /**
         * toByteArray gives the standard protobuf wire encoding of the body; returning null lets
         * Volley send the request without a body.
         */
        @Override
        public byte[] getBody() {
            long start, end;
            start = System.currentTimeMillis();

            MessageLite requestMessage = this.requestMessage;
            if (requestMessage != null) {
                byte[] bytes = requestMessage.toByteArray();

                end = System.currentTimeMillis();
                if (end - start > 1711434612582L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return bytes;
            }

            end = System.currentTimeMillis();
            if (end - start > 1711434612582L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        /**
         * Builds a fresh T from the prototype's builder by merging the given bytes; an
         * InvalidProtocolBufferException from mergeFrom propagates to handleResponse, which turns
         * it into a ParseError.
         */
        private void parseAndDeliver(final ByteString response) throws InvalidProtocolBufferException {
            long start, end;
            start = System.currentTimeMillis();

            if (listener != null) {
                // Only the listener read is guarded; parsing and delivery run outside the lock
                Response.Listener<T> successListener;
                synchronized (lock) {
                    successListener = this.listener;
                }
                // newBuilderForType starts empty, so only fields present in the bytes are set and
                // empty bytes yield a message with every field at its default.
                successListener.onResponse((T) prototype.newBuilderForType().mergeFrom(response).build());
            }

            end = System.currentTimeMillis();
            if (end - start > 1711434612582L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Chooses between the two reply formats and ends in exactly one of: success delivery, a
         * YGServerError, or a ParseError.
         */
        public void handleResponse(byte[] response) {
            long start, end;
            start = System.currentTimeMillis();

            try {
                // Binary responses carry the message directly; otherwise it is wrapped in a server envelope
                if (binary) {
                    parseAndDeliver(ByteString.copyFrom(response));
                } else {
                    // The envelope carries a status code, a message string and the payload bytes
                    // that parseAndDeliver turns into T.
                    final NetProtobuf.Response response2 = NetProtobuf.Response.parseFrom(response);

                    if (AppLog.isEnabled()) {
                        // Integer division by 1000 decides how much is logged: 7,999 payload bytes
                        // gives 7 and the whole envelope is printed as JSON, while 8,000 gives 8
                        // and only that size figure is logged.
                        int size = response2.getData().size() / 1000;
                        if (size <= 7) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response2));
                        } else {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 means success; the payload is parsed only then, so a non-zero code
                    // never reaches the success listener even if data is present.
                    if (response2.getCode() == 0) {
                        parseAndDeliver(response2.getData());
                    } else {
                        // The server's code and msg are copied into the error so the error
                        // listener can read both.
                        final YGServerError volleyError = new YGServerError();
                        volleyError.setErrorCode(response2.getCode());
                        volleyError.setMessage(response2.getMsg());
                        deliverError(volleyError);
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // The stack trace is printed only when logging is on, but the ParseError is
                // delivered either way.
                if (AppLog.isEnabled()) {
                    ex.printStackTrace();
                }
                // The ParseError wraps the parse exception and takes its stack trace, so the
                // reported trace points at the failed parse and not at this line.
                final ParseError volleyError2 = new ParseError(ex);
                volleyError2.setStackTrace(ex.getStackTrace());
                deliverError(volleyError2);
            }

            end = System.currentTimeMillis();
            if (end - start > 1711434612582L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Wraps the raw body with cache headers from HttpHeaderParser; any exception there becomes
         * a Volley error response instead of reaching deliverResponse.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            long start, end;
            start = System.currentTimeMillis();

            Response apiCallbacks;
            try {
                apiCallbacks = Response.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (Exception e) {
                Response error = Response.error(new ParseError(e));

                end = System.currentTimeMillis();
                if (end - start > 1711434612582L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return error;
            }

            end = System.currentTimeMillis();
            if (end - start > 1711434612582L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return apiCallbacks;
        }

        /**
         * A non-empty authToken replaces the default headers with a single-entry map; a null or
         * empty one falls back to Volley's own headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start, end;
            start = System.currentTimeMillis();

            Map<String, String> headers;

            if (!TextUtils.isEmpty(authToken)) {
                headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);

                end = System.currentTimeMillis();
                if (end - start > 1711434612582L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return headers;
            }


            // Reached for both null and empty authToken, because TextUtils.isEmpty treats them
            // alike.
            headers = super.getHeaders();

            end = System.currentTimeMillis();
            if (end - start > 1711434612582L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return headers;
        }

        /**
         * Volley calls this with the bytes kept by parseNetworkResponse; all parsing and routing
         * is left to handleResponse.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long start, end;
            start = System.currentTimeMillis();

            handleResponse(response);

            end = System.currentTimeMillis();
            if (end - start > 1711434612582L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
