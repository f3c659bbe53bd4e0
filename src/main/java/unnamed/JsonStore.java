/*
 * Persists a single JSONObject as a string in a SharedPrefsStore under one fixed key, and parses
 * it back on read. A read with nothing stored yields an empty object. A read whose stored text is
 * not valid JSON yields null.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

	private final SharedPrefsStore store = new SharedPrefsStore(AppContextProvider.getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));

	public JSONObject readJsonObject() {
		long startTime=System.currentTimeMillis();
		String string = this.store.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
		JSONObject invalid = null;
		JSONObject result;
		// TextUtils.isEmpty is true for both null and "", so a missing entry produces a new empty
		// object rather than null.
		if (TextUtils.isEmpty(string)) {
			result = new JSONObject();
		} else {
			try {
				result = new JSONObject(string);
			} catch (JSONException e) {
				// A parse failure returns null after printing the stack trace, so callers must
				// handle null as well as an object.
				result = invalid;
				e.printStackTrace();
			}
		}
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612453L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return result;
	}

	public void writeJsonObject(JSONObject json) {
		long startTime=System.currentTimeMillis();
		// The previous value under the key is overwritten. A null argument throws a
		// NullPointerException at toString.
		this.store.putString(StringDecoder.decode(new byte[]{},new byte[]{}), json.toString());
		long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612453L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

}
