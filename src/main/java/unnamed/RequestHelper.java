/*
 * Wraps JSON requests built by a BaseApi and turns their outcome into an ApiResponse for a
 * Consumer. requestModel fills the body through an optional consumer and sends the request with
 * sendPlain. It later parses the JSON reply with Gson into the given BaseModel subclass.
 * performRequest takes similar arguments but sends nothing.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.android.volley.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper {
	
	public static <T> void performRequest(Object tag, String data, Class<T> clazz, Consumer<JSONObject> jsonObject, Consumer<ApiResponse<T>> apiResponse) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1711434612576L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Returns right after sending, and apiResponse is called later from the success or error
	 * listener. On the server-error path, clazz needs an accessible no-argument constructor.
	 */
	public static <T extends BaseModel> void requestModel(BaseApi baseApi, Object tag, int method, String apiEndpoint, Class<T> clazz, @Nullable Consumer<JSONObject> jsonObject, @NonNull Consumer<ApiResponse<T>> apiResponse) {
		long startTime = System.currentTimeMillis();
		baseApi.requestBuilder().setUrl(baseApi.getUrl(apiEndpoint)).setParams(buildJsonBody(jsonObject)).setSuccessCallback(new Response.Listener() {
			public void handleResponse(JSONObject response) {
				long startTime = System.currentTimeMillis();
				try {
					// Gson builds the model from the raw JSON text, and setSuccess(true) is
					// applied afterwards, so the flag ends up true whatever the body contained. If
					// parsing fails, the consumer gets ApiResponse.failure instead.
					T modelInstance = new GsonBuilder().create().fromJson(response.toString(), clazz);
					modelInstance.setSuccess(true);
					apiResponse.accept(ApiResponse.success(clazz.cast(modelInstance)));
				} catch (Exception e) {
					e.printStackTrace();
					apiResponse.accept(ApiResponse.failure());
				}
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1711434612576L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
			
			@Override
			public void onResponse(Object o) {
				long startTime = System.currentTimeMillis();
				handleResponse((JSONObject) o);
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1711434612576L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		}).setErrorCallback(new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					long startTime = System.currentTimeMillis();
					// A server error still yields a model carrying the error code
					if (error instanceof YGServerError) {
						try {
							YGServerError ygServerError = (YGServerError) error;
							T modelInstance = clazz.newInstance();
							modelInstance.setCode(ygServerError.getErrorCode());
							modelInstance.setSuccess(false);
							apiResponse.accept(ApiResponse.success(clazz.cast(modelInstance)));
						} catch (InstantiationException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					// This runs for every error, so after a YGServerError the consumer is called a
					// second time, this time with failure.
					apiResponse.accept(ApiResponse.failure());
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1711434612576L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			}).setMethod(method).build().sendPlain();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1711434612576L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Never returns null. It gives an empty object when no filler is passed, and whatever was
	 * added before an exception if the filler throws.
	 */
	private static JSONObject buildJsonBody(@Nullable Consumer<JSONObject> jsonObject) {
		long startTime = System.currentTimeMillis();
		JSONObject body = new JSONObject();
		if (jsonObject == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1711434612576L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return body;
		}
		try {
			jsonObject.accept(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1711434612576L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return body;
	}
}
