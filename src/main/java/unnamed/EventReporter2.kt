/*
 * Sends analytics events through SensorsTracker, each with a JSON payload that buildEvent fills
 * from a content string, a numeric code and the EventReporter3 analytics flag. Launch, resume and
 * pause events go out at most once while this object lives. Each of those three is guarded by its
 * own AtomicBoolean, which compareAndSet flips so that racing callers cannot both send. Code, flag
 * and state events have no guard and are sent on every call. Field keys and event names are
 * decoded by StringDecoder at each call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventReporter2 {
    /**
     * The launch, resume and pause guards start false and nothing here sets them back, so only the
     * first call of each matching report method sends its event.
     */
    private val launchSent = AtomicBoolean(false)
    private val resumeSent = AtomicBoolean(false)
    private val pauseSent = AtomicBoolean(false)
    private val extraSent = AtomicBoolean(false)

    /**
     * Writes three decoded keys in order: content, then code, then the analytics-enabled flag. A
     * JSONException is printed and the partly filled object is still returned, so callers always
     * get a JSONObject.
     */
    private fun buildEvent(content: String, code: Int): JSONObject {
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                ))
                , content
            )
            json.put(
                StringDecoder.decode(
                    byteArrayOf(
                    )
                    , byteArrayOf(
                    ))
                , code
            )
            json.put(
                StringDecoder.decode(
                    byteArrayOf(
                    )
                    , byteArrayOf(
                    ))
                , EventReporter3.isAnalyticsEnabled()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    fun reportResume(content: String) {
        if (resumeSent.compareAndSet(false, true)) {
            // Code 2 marks resume; pause uses 3, launch 1, flag 4, code 5 and state 6.
            val json = buildEvent(content, 2)
            SensorsTracker.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(
                    )
                    , byteArrayOf(
                    ))
                , json
            )
        }
    }

    fun reportPause(content: String) {
        if (pauseSent.compareAndSet(false, true)) {
            val json = buildEvent(content, 3)
            SensorsTracker.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(
                    )
                    , byteArrayOf(
                    ))
                , json
            )
        }
    }

    fun reportLaunch() {
        if (launchSent.compareAndSet(false, true)) {
            // Launch content is a fixed decoded string rather than caller input.
            val json = buildEvent(
                StringDecoder.decode(
                    byteArrayOf(
                    )
                    , byteArrayOf(
                    ))
                , 1
            )
            SensorsTracker.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(
                    )
                    , byteArrayOf(
                    ))
                , json
            )
        }
    }

    fun reportCode(configCode: Int) {
        // Content is a decoded prefix followed by the decimal text of configCode.
        val json =
            buildEvent(StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                ))
                + configCode, 5)
        SensorsTracker.trackEvent(
            StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                ))
            , json
        )
    }

    fun reportFlag(configCode: Int, isActive: Boolean) {
        // Content is configCode's text, then a decoded separator, then one of two decoded strings
        // picked by isActive.
        val json =
            buildEvent("$configCode" + StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                )) + if (isActive) StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                )) else StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                ))
        , 4
        )
        SensorsTracker.trackEvent(
            StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                ))
            , json
        )
    }

    fun reportState(
        configCode: Int,
        isActive: Boolean,
        isSupport: Boolean,
        isContains: Boolean
    ) {
        // Joins configCode, a decoded separator and the three booleans split by underscores. For
        // example, 12, true, false, true gives 12, the separator, then true_false_true.
        val json = buildEvent(
            "" + configCode + StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                )) + isActive + "_" + isSupport + "_" + isContains, 6
        )
        SensorsTracker.trackEvent(
            StringDecoder.decode(
                byteArrayOf(
                )
                , byteArrayOf(
                ))
            , json
        )
    }
}
