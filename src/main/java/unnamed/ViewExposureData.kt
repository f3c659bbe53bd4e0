package unnamed

import org.json.JSONObject

/**
 * //view曝光数据
 */
data class ViewExposureData(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: ExposureConfig? = null
)
