package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestHelper {

    public static final String sharedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SUCCESS_CODE = 1;
    private static OkHttpClient httpClient;

    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        }
        return httpClient;
    }

    private static void logFailureDetails(@NonNull Call call, JSONObject jsonObject, Exception exception) {
        if (!FeatureFlags.getDeviceInfoEnabled()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Request request = call.request();
        String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
        new StringBuilder()
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(jsonObject == null ? "" : jsonObject.toString())
            .toString();
        String exc = StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static void logResponseDetails(@NonNull Call call, JSONObject jsonObject, JSONObject responseObject) {
        if (!FeatureFlags.getDeviceInfoEnabled()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Request request = call.request();
        String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
        new StringBuilder()
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(jsonObject == null ? "" : jsonObject.toString())
            .toString();
        String response = StringDecoder.decode(new byte[]{}, new byte[]{}) + responseObject;
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static CommonServerError createServerError(JSONObject jsonObject, String response, int status) {
        int optInt = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String optString = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError commonServerError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{})
            + jsonObject);
        commonServerError.setStatus(status);
        commonServerError.setErrorCode(optInt);
        commonServerError.setMessage(optString);
        commonServerError.setResponse(response);
        return commonServerError;
    }

    public static Call postJson(String url, JSONObject params, com.android.volley.Response.Listener<JSONObject> successCallback, com.android.volley.Response.ErrorListener errorCallback) {
        return requestJson(true, url, params, successCallback, errorCallback);
    }

    public static Call requestJson(boolean useCompression, String url, JSONObject params, final com.android.volley.Response.Listener<JSONObject> successCallback, final com.android.volley.Response.ErrorListener errorCallback) {
        Request.Builder builder = new Request.Builder().url(url);
        if (params != null) {
            MediaType parse = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.post(useCompression ? RequestBody.create(parse, GZEncodeUtils.aEn3(params.toString())) : RequestBody.create(parse, params.toString()));
        }
        Request request = builder.build();
        Call requestCall = getHttpClient().newCall(request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException iOException) {
                JsonRequestHelper.logFailure(call, params, iOException);
                if (errorCallback != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(iOException.toString());
                    errorCallback.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    int code = 0;
                    int status = 0;
                    JSONObject result = null;
                    JSONObject data = null;
                    CommonServerError commonServerError = null;
                    try {
                        String text = body.string();
                        if (useCompression) {
                            // Plain JSON is used as is, anything else is decoded first
                            if (text.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                && text.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                result = new JSONObject(text);
                            } else {
                                try {
                                    result = new JSONObject(GZEncodeUtils.aDe3(text));
                                } catch (JSONException e) {
                                    result = new JSONObject(text);
                                }
                            }
                        } else {
                            result = new JSONObject(text);
                        }
                        data = result.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception exception) {
                        commonServerError = new CommonServerError();
                        if (result != null) {
                            commonServerError.setMessage(result.toString());
                        } else {
                            commonServerError.setMessage(exception.getMessage());
                        }
                    }
                    if (commonServerError != null) {
                        JsonRequestHelper.logFailure(call, params, commonServerError);
                        if (errorCallback != null) {
                            errorCallback.onErrorResponse(commonServerError);
                        }
                    } else if (status == 1 && code == 0) {
                        JsonRequestHelper.logResponse(call, params, result);
                        if (successCallback != null) {
                            successCallback.onResponse(result);
                        }
                    } else {
                        JsonRequestHelper.logResponse(call, params, result);
                        if (errorCallback != null) {
                            errorCallback.onErrorResponse(JsonRequestHelper.buildServerError(data, result.toString(), status));
                        }
                    }
                } else {
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    JsonRequestHelper.logFailure(call, params, commonServerError);
                    if (errorCallback != null) {
                        errorCallback.onErrorResponse(commonServerError);
                    }
                }
            }
        });
        return requestCall;
    }

    public static CommonServerError buildServerError(JSONObject jsonObject, String response, int status) {
        return createServerError(jsonObject, response, status);
    }

    public static void logResponse(Call call, JSONObject jsonObject, JSONObject responseObject) {
        logResponseDetails(call, jsonObject, responseObject);
    }

    public static void logFailure(Call call, JSONObject jsonObject, Exception exc) {
        logFailureDetails(call, jsonObject, exc);
    }

}
