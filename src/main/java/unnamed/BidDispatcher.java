/*
 * Loads ad position configs and related settings and delivers them to callers through callbacks.
 * For a position request, loadPositionConfig either takes an enabled preset from
 * PresetConfigManager or asks ConfigApiClient for one. A successful result goes through
 * applyPositionConfig, which may swap in a cached config, and then dispatchConfig, which stamps
 * parent fields onto the items in the ad and bid lists before a wrapper callback caches the config
 * and forwards it to the request's handle. Failures go to handleLoadError, which can fall back to
 * a cached or preset config and otherwise reports a code and message built by buildErrorInfo. The
 * high-eCPM, preload and product-id mapping loaders are separate requests that parse JSON with
 * fastjson and report through Callback2; PositionConfigCache is the store read and written along
 * the position path.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All instance fields are final and set once in the constructor, so per-load data travels only in
 * the AdRequest3 argument and its handle, while cached configs live in PositionConfigCache rather
 * than in this object.
 */
public class BidDispatcher {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile BidDispatcher instance;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context context;
    private final ConfigApiClient adLoader;
    private final ConfigMemoryCache memoryCache;

    private BidDispatcher(Context context) {
        // Keeps the application context rather than whatever context was passed in, so the
        // long-lived singleton does not retain an Activity; the API client is built from this same
        // context.
        this.context = context.getApplicationContext();
        this.adLoader = new ConfigApiClient(this.context);
        this.memoryCache = new ConfigMemoryCache();
    }

    /**
     * Success path for both preset and network results. Example: a server config flagged
     * isUsePreStg with a cache hit for the label is replaced by the cached config, with its reason
     * set. On a miss, the server config itself is dispatched.
     */
    private void applyPositionConfig(AdRequest3 request, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        // Registers the label as active before anything is dispatched, so it is recorded even when
        // dispatch ends in an error.
        PositionConfigCache.addActivePositionId(request.getLabel());
        PositionConfigBean newCacheConfig = null;
        if (configBean != null) {
            // Marks the config as not coming from local storage; handleLoadError sets the opposite
            // flag on its fallback configs, and fillItemFields does not copy this flag to the
            // items.
            configBean.setLocalCacheConfig(false);
            if (configBean.isUsePreStg()) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel());
                // The cache is consulted only when the response itself asks for the stored
                // strategy; otherwise the fresh config is used unchanged.
                PositionConfigBean cacheConfig = PositionConfigCache.getPositionConfigFromCache(request.getLabel());
                if (cacheConfig != null) {
                    if (AppInitializer2.isDebugEnabled()) {
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cacheConfig));
                    }
                    cacheConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    newCacheConfig = cacheConfig;
                }
            }
        }
        // Wraps the request's handle so that every delivered config is cached first and then
        // forwarded; errors pass straight through.
        dispatchConfig(request, new PositionConfigCallback() {
            @Override
            public void onConfigLoaded(PositionConfigBean loadedConfig) {
                long startTime = System.currentTimeMillis();
                if (loadedConfig != null) {
                    // A config counted as a live server strategy is persisted with
                    // savePositionConfig. Preset, local-strategy or weightless bid configs stay
                    // only in memory. Example: a preset from loadPositionConfig has usePresetCache
                    // set, so shouldRequestNetwork returns false and it goes to
                    // putMemoryPositionConfig.
                    if (BidDispatcher.isUsableConfig(BidDispatcher.this, request, loadedConfig)) {
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PositionConfigCache.savePositionConfig(request.getLabel(), loadedConfig);
                    } else {
                        PositionConfigCache.putMemoryPositionConfig(request.getLabel(), loadedConfig);
                    }
                }
                // The handle is optional; without one the config is still cached but nobody is
                // notified.
                if (request.getHandle() != null) {
                    request.getHandle().onConfigLoaded(loadedConfig);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612128L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onConfigError(int code, String message) {
                long startTime = System.currentTimeMillis();
                if (request.getHandle() != null) {
                    request.getHandle().onConfigError(code, message);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612128L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, newCacheConfig != null ? newCacheConfig : configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Normalises high-eCPM pool configs so that they look like position configs. A null list is a
     * no-op. The three setters must run before fillItemFields, because that method reads these ids
     * and names from the parent.
     */
    private void prepareConfigList(List<? extends PositionConfigBean> list) {
        long startTime = System.currentTimeMillis();
        if (list != null) {
            for (PositionConfigBean config : list) {
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                // The product id is null here, and the pool id stands in as the position id for
                // each item.
                fillItemFields(null, config.getAdPoolId(), config, config.getAdConfig());
                fillItemFields(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseHighEcpmConfig(Callback2<HighEcpmPositionConfigBean> callback, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Parsing and preparation run inside the network success callback, so a parse exception
        // propagates out of that listener rather than reaching callback.onError.
        HighEcpmPositionConfigBean highEcpmConfig = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);
        if (highEcpmConfig != null) {
            prepareConfigList(highEcpmConfig.poolConfigs);
            prepareConfigList(highEcpmConfig.errorPoolConfigs);
            prepareConfigList(highEcpmConfig.bottomAdPoolConfigs);
            prepareConfigList(highEcpmConfig.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing yields null, so callers must handle a null bean.
        callback.onSuccess(highEcpmConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchConfig(AdRequest3 request, PositionConfigCallback callback, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        // Algorithm-strategy configs refresh AdStateManager first, even when no callback is given
        // or the config is empty.
        if (configBean != null && configBean.isAlgStrategy()) {
            AdStateManager.getInstance().refresh();
        }
        // With no callback the config is dropped. handleLoadError passes request.getHandle(),
        // which can be null.
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1711434612129L) {
                return;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (configBean == null || configBean.isEmpty()) {
            callback.onConfigError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 <= 1711434612129L) {
                return;
            }
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The IP is filled before the items are stamped, so fillItemFields copies the resolved
            // IP into each item.
            if (TextUtils.isEmpty(configBean.getIp())) {
                configBean.setIp(AdManagerFactory.getInstance().getIp());
            }
            // Here the request's title acts as the product id and its label as the position id,
            // unlike prepareConfigList, which uses null and the pool id.
            fillItemFields(request.getTitle(), request.getLabel(), configBean, configBean.getAdConfig());
            fillItemFields(request.getTitle(), request.getLabel(), configBean, configBean.getBidConfigs());
            callback.onConfigLoaded(configBean);
            long elapsed3 = System.currentTimeMillis() - startTime;
            if (elapsed3 <= 1711434612129L) {
                return;
            }
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Whether the config is a live server strategy; preset, local or weightless bid configs are not.
    private boolean shouldRequestNetwork(AdRequest3 request, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        // Weightless means a bid strategy whose request has a null or empty weight list. Example:
        // a bid strategy with zero weights gives withoutWeights true, so the result is false. The
        // same config with two weights, no pre-strategy and no preset flag gives true.
        boolean withoutWeights = configBean.isBidStrategy() && (request.getWeights() == null || request.getWeights().size() == 0);
        boolean useLocalCache = configBean.isUsePreStg();
        boolean useServerPresetCache = configBean.isUsePresetCache();
        boolean currentEnable = !useLocalCache && !withoutWeights && !useServerPresetCache;
        // Only the local-strategy and weightless cases are logged; a preset-only rejection returns
        // false silently.
        if (AppLog.isEnabled() && !currentEnable) {
            if (useLocalCache) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (withoutWeights) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentEnable;
    }

    /**
     * Copies the parent config's identity, strategy and limit fields onto each child item and
     * overwrites any values the items already had. A null list is a no-op, and callers may pass a
     * null prodId.
     */
    private void fillItemFields(String prodId, String positionId, PositionConfigBean parentValue, ArrayList<PositionConfigBean.PositionConfigItem> childList) {
        long startTime = System.currentTimeMillis();
        if (childList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1711434612129L) {
                return;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (PositionConfigBean.PositionConfigItem itemData : childList) {
            itemData.setVAdPosId(parentValue.getVAdPosId());
            itemData.setVadPosName(parentValue.getVadPosName());
            itemData.setAdProductID(prodId);
            itemData.setAdPositionID(positionId);
            itemData.setStgId(parentValue.getStgId());
            itemData.setStgName(parentValue.getStgName());
            itemData.setCrowdId(parentValue.getCrowdId());
            itemData.setModuleId(parentValue.getModuleId());
            itemData.setModuleName(parentValue.getModuleName());
            itemData.setCpAdPosId(parentValue.getCpAdPosId());
            itemData.setAdPosName(parentValue.getAdPosName());
            itemData.setAdPositionType(parentValue.getAdPositionType());
            itemData.setAdPositionTypeName(parentValue.getAdPositionTypeName());
            // The parent's show limit becomes the item's maximum show count.
            itemData.setMaxShowCount(parentValue.getShowLimit());
            itemData.setEcpmLimit(parentValue.getEcpmLimit());
            itemData.setMuted(parentValue.getMuted());
            itemData.setIp(parentValue.getIp());
            itemData.setAutoStrategyId(parentValue.getAutoStrategyId());
            itemData.setAutoStrategyType(parentValue.getAutoStrategyType());
            itemData.setBidStrategyType(parentValue.getBidStrategyType());
            itemData.setUsePresetCache(parentValue.isUsePresetCache());
            // Carries the fallback or preset reason down, so items report why a non-live config
            // was used.
            itemData.setUseLocalStgReason(parentValue.getUseLocalStgReason());
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 <= 1711434612129L) {
            return;
        }
        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleLoadError(AdRequest3 request, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean configBean = null;
        // Fall back to a cached or preset config unless the device is offline
        if (!(error instanceof NoConnectionError)) {
            // Requests that have weights get no fallback; they log a warning and end in the error
            // branch below.
            if (!request.hasWeights()) {
                configBean = PositionConfigCache.getPositionConfigFromCache(request.getLabel());
                if (configBean == null) {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    // The preset is tried only after the label has no cached config.
                    configBean = PresetConfigManager.getInstance().getIntValue(request.getLabel(), 0).getValue();
                    if (configBean == null) {
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }
        // The error info is built in every case, because it serves both as the fallback reason and
        // as the reported error.
        Pair<Integer, String> errorInfo = buildErrorInfo(error);
        if (configBean != null) {
            configBean.setLocalCacheConfig(true);
            // The reason string joins the numeric code and the message. For example, a timeout
            // stores 500 followed by the fixed timeout text.
            configBean.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            // The handle is passed directly as the callback, so fallback configs skip the
            // applyPositionConfig wrapper and are never persisted. After dispatch they are kept
            // only in memory, on the next line.
            dispatchConfig(request, request.getHandle(), configBean);
            PositionConfigCache.putMemoryPositionConfig(request.getLabel(), configBean);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1711434612129L) {
                return;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (request.getHandle() == null) {
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 <= 1711434612129L) {
                return;
            }
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            request.getHandle().onConfigError(errorInfo.first, errorInfo.second);
            long elapsed3 = System.currentTimeMillis() - startTime;
            if (elapsed3 <= 1711434612129L) {
                return;
            }
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily creates the single instance under the class lock. The context matters only on the
     * first successful call; later calls ignore their argument.
     */
    public static BidDispatcher getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (BidDispatcher.class) {
                try {
                    if (instance == null) {
                        instance = new BidDispatcher(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612129L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        BidDispatcher w = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return w;
    }

    /**
     * Static entry point used by the wrapper callback in applyPositionConfig. It delegates to
     * shouldRequestNetwork on the given instance, which must be non-null, as must the config.
     */
    public static boolean isUsableConfig(BidDispatcher w, AdRequest3 request, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        boolean shouldRequestNetwork = w.shouldRequestNetwork(request, configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldRequestNetwork;
    }

    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String errorMsg = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // Default codes by error type: server, parse and no-connection errors give -500, a timeout
        // gives 500, and anything else gives -1. The server error then overrides its default with
        // its own code.
        int errorCode = error instanceof YGServerError ? -500 : error instanceof ParseError ? -500 : error instanceof TimeoutError ? 500 : error instanceof NoConnectionError ? -500 : -1;
        if (error instanceof YGServerError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
            errorCode = ((YGServerError) error).getErrorCode();
        } else {
            if (error instanceof ParseError) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For parse errors, every stack frame is appended after a separator so the failure
                // point travels with the message.
                for (StackTraceElement s : error.getStackTrace()) {
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(s.toString());
                }
                errorMsg = errorMsg + builder.toString();
            } else if (error instanceof TimeoutError) {
                // Timeout and no-connection messages are replaced entirely by fixed text, which
                // drops the class name and the original message.
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof NoConnectionError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        Pair<Integer, String> pair = new Pair<>(errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1711434612129L) {
            return pair;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pair;
    }

    public void loadPositionConfig(AdRequest3 request) {
        long startTime = System.currentTimeMillis();
        // Both listeners capture the request, so each asynchronous result is routed back with the
        // label and handle it was made for.
        Response.Listener<PositionConfigBean> onSuccess = loadedConfig -> applyPositionConfig(request, loadedConfig);
        Response.ErrorListener onError = error -> handleLoadError(request, error);
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The preset lookup is keyed by the label and gated by the request's enabled flag.
        AdResult preset = PresetConfigManager.getInstance().getTypedValue(request.getLabel(), request.isEnabled());
        PositionConfigBean objectValue;
        // The preset is used only when it is enabled and has a value; it is delivered
        // synchronously through the same listener a network response would use.
        if (preset.enabled && (objectValue = preset.getValue()) != null) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            objectValue.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This flag makes shouldRequestNetwork return false, so the preset ends up cached in
            // memory only.
            objectValue.setUsePresetCache(true);
            onSuccess.onResponse(objectValue);
        } else {
            // Otherwise the client performs the request, and the result arrives later in
            // applyPositionConfig or handleLoadError.
            this.adLoader.requestAdConfig(request, onSuccess, onError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadProdIdMapping(Callback2<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();
        this.adLoader.postJson(jsonObject -> {
            long callbackStart = System.currentTimeMillis();
            // The mapping is read from a single array field of the response body and parsed into
            // beans with fastjson.
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonArray == null) {
                // A missing array and a network failure both report onError(null), so the caller
                // cannot tell them apart.
                callback.onError(null);
            } else {
                callback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1711434612129L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onError(null);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1711434612129L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadHighEcpmConfig(Callback2<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        // Success is parsed and normalised in parseHighEcpmConfig, and failure forwards the
        // error's message, which may be null.
        this.adLoader.postOperationCount(jsonObject -> parseHighEcpmConfig(callback, jsonObject), error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1711434612129L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadPreLoadConfig(Callback2<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        this.adLoader.postJsonRequest(response -> {
            long callbackStart = System.currentTimeMillis();
            // The whole response is parsed as one PreLoadBean. A null result becomes an error with
            // fixed text instead of a null success.
            PreLoadBean bean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (bean != null) {
                callback.onSuccess(bean);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434612129L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1711434612129L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            // Network failures pass only the error message on, without any code or error type.
            callback.onError(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1711434612129L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
