/*
 * Parses a JSON response string into an ApiResponse2 whose data field holds the "data" object,
 * parsed into the requested class by ResponseData.parse.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

class ApiResponse2<T : ResponseData> {

    var data: T? = null

    companion object {
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun <T : ResponseData> parse(json: String?, clazz: Class<T>): ApiResponse2<T> {
            val jsonObject = JSONObject(json)
            val apiResponse = ApiResponse2<T>()
            val code = jsonObject.optInt("code")
            val msg = jsonObject.optString("message")
            // optJSONObject gives null when "data" is absent or not an object, and that null is
            // passed on unchanged.
            val dataJsonObject = jsonObject.optJSONObject("data")
            val dataBean = ResponseData.parse(dataJsonObject, clazz)
            apiResponse.data = dataBean
            return apiResponse
        }
    }

}
