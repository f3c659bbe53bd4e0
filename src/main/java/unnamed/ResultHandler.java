/*
 * Handles a Volley response as a JSON object: it parses the object into AdInfo3, marks it OK,
 * sends login stats, then asks UrlManager for a URL. When the URL arrives, applyResult records
 * whether it was non-empty. It then passes the info either to the configured ad callback's probe,
 * whose ProbeResultCallback carries the outcome on, or straight to AdUserState with a null result.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResultHandler implements Response.Listener {


    public final AdUserState userManager;

    public ResultHandler(AdUserState userManager) {
        this.userManager = userManager;
    }


    private void applyResult(AdInfo3 info, String url) {
        long p0 = System.currentTimeMillis();
        try {
            // Only sets the flag; an empty URL leaves the parsed value as it is.
            if (!TextUtils.isEmpty(url)) {
                info.urlResolved = true;
            }
            if (AppInitializer2.getAppConfig().getAdCallback() != null) {
                AppInitializer2.getAppConfig().getAdCallback().probe(info, new ProbeResultCallback(this, info));
            } else {
                AdUserState.handleUserInfoStatic(userManager, info, null);
            }
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612380L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onData(JSONObject data) {
        long p0 = System.currentTimeMillis();
        try {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
            AdInfo3 info = JsonParser2.parseExtendedConfig(data);
            info.statusCode = AdConfig5.ResultCode.OK;
            String loginType = info.name;
            // Read before the URL fetch, so the stats report urlResolved as parsed, before
            // applyResult may set it.
            boolean successStatus = info.urlResolved;
            AdUserState.sendLoginStatsStatic(userManager, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    loginType, successStatus, info.loginType, info.needRefresh);

            UrlManager.getInstance().fetchUrl(AppInitializer2.getApplication().getApplicationContext(), url ->
            {
                applyResult(info, url);
            });
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612380L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        long p0 = System.currentTimeMillis();
        try {
            // A response that is not a JSONObject throws ClassCastException here.
            onData((JSONObject) response);
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612380L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
