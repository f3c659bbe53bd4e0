package unnamed

import com.google.gson.Gson
import org.json.JSONObject

/** The data part of a server response; its fields are written to and read from JSON. */
abstract class ResponseData {
    fun toJson(): JSONObject = JSONObject(Gson().toJson(this))

    companion object Parser {
        fun <T : ResponseData> parse(json: JSONObject?, clazz: Class<T>): T? =
            if (json == null) null else Gson().fromJson(json.toString(), clazz)
    }
}
