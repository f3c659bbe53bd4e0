package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * {@link BaseApi} of the API classes that build their requests themselves and put them on {@link #requestQueue}.
 * Each names its service by one of the overridable names below; all of them answer that one name.
 */
public abstract class BaseApi2 extends BaseApi {

    public final Context context;
    public final RequestQueue requestQueue;

    public BaseApi2(Context context) {
        super(context);
        this.context = mContext;
        this.requestQueue = mRequestQueue;
    }

    @Override
    public String getFunName() { return getServiceName(); }

    public String getServiceName() { return getBaseUrl(); }

    public String getBaseUrl() { return getApiName(); }

    public String getApiName() { return getConfigString(); }

    public String getConfigString() { return getRequestPath(); }

    public String getRequestPath() { return ""; }

    public String getClientId() { return getServiceName(); }
}
