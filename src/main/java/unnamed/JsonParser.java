/*
 * ARouter provider contract that turns a JSONObject into a String result.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

public interface JsonParser extends IProvider {

    public abstract String parse(JSONObject json);

}
