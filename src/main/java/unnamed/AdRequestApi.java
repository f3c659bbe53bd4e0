package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

public class AdRequestApi extends BaseApi {
    public AdRequestApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long timeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612387L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long timeMillis = System.currentTimeMillis();
        if (AppInitializer2.getPlatformType() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1711434612387L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612387L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void postRequest(String param, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long timeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);

            requestBuilder()
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessCallback(successListener)
                    .setErrorCallback(errorListener)
                    .setMethod(1)
                    .build()
                    .sendPlain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612387L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
