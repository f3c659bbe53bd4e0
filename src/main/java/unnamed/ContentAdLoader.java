package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 广告加载者，可以分发广告去加载
 */
public class ContentAdLoader implements RequestCallbacks.SuccessCallback, RequestCallbacks.ErrorCallback {
    private final Context appContext;
    private final ContentNetworkController controller;
    private Object target; // 加载的目标广告，按照不同类型去处理
    private String contentId;
    private Activity activity;

    public ContentAdLoader(Context context) {
        controller = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    public ContentAdLoader setCacheTarget(CacheConfig ad) {
        long currentTimeMillis = System.currentTimeMillis();
        this.target = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611755L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentAdLoader setTarget(CacheConfig3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        this.target = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611754L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentAdLoader setRequestTarget(Request2 request) {
        long currentTimeMillis = System.currentTimeMillis();
        this.target = request;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611755L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        controller.getContentConfig(contentId)
                .setSuccessListener(this).setErrorListener(this).startRequest();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611755L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentAdLoader setContentId(String contentId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.contentId = contentId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611755L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentAdLoader setActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.activity = activity;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611755L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void deliverError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseListener policy = null;
        String err = error == null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : error.getMessage();
        if (target instanceof Request2) { // 小说
            policy = ((Request2) target).getCallback();
        } else if (target instanceof CacheConfig) {
            policy = ((CacheConfig) target).getListener();
        } else if (target instanceof CacheConfig3) {
            policy = CacheConfig3.getPolicy((CacheConfig3) target);
        }
        if (policy != null) {
            policy.onLoadedError(err);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611754L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentConfig contentConfig = (ContentConfig) response;
        dispatchConfig(contentConfig);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611755L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 进行分发
     * - 小说 对接了小满和穿山甲
     * - 视频 对接了穿山甲和快手
     * - 信息流 对接了百度和穿山甲
     */
    public void dispatchConfig(ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        String platform = config.platform; // 用于判断调用哪一个 sdk
        if (target instanceof Request2) { // 小说
            Request2 request = (Request2) target;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AdProvider2.getModule(AdLoader4.class).start(activity, request, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AdProvider2.getModule(ContentLoaderContract.class).start(activity, request, config);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger5.logErrorAndUpload(error);
                deliverError(new VolleyError(error));
            }
        } else if (target instanceof CacheConfig) { // 视频
            CacheConfig ad = (CacheConfig) target;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform);
                AdProvider2.getModule(ContentLoader2.class).launch(activity, ad, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AdProvider2.getModule(SyncSceneModule.class).launch(activity, ad, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform);
                AdProvider2.getModule(SyncSceneModule.class).launch(activity, ad, config);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger5.logErrorAndUpload(error);
                deliverError(new VolleyError(error));
            }
        } else if (target instanceof CacheConfig3) { // 信息流
            CacheConfig3 ad = (CacheConfig3) target;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AdProvider2.getModule(ContentLoaderFactory.class).loadInfo(appContext, ad, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AdProvider2.getModule(ContentLoader2.class).loadInfo(appContext, ad, config);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger5.logErrorAndUpload(error);
                deliverError(new VolleyError(error));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611754L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
