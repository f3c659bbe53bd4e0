/*
 * Receives user info from the account service, saves it as JSON through JsonUtils2, and then
 * forwards it to the wrapped callback.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import unnamed.BindInfo
import unnamed.ConfigCallback
import unnamed.JsonUtils2
import unnamed.StringDecoder

class UserInfoCallback(@JvmField val callback: ((BindInfo?) -> Unit)?) : ConfigCallback {

    override fun onSuccess(info: BindInfo?) {
        // A null info ends here, with no save and no callback.
        val data = info ?: return
        // store the received user info in the local cache
        val command = JSONObject()
        command.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The info is serialized with fastjson and reparsed into an org.json object, so it nests
        // as an object in the command rather than as a string.
        command.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(data)))
        JsonUtils2.save(command)
        callback?.invoke(data)
    }

    override fun onFailure(code: String?) {
        // errors are ignored
    }
}
