/*
 * Serves preset ad-position settings as a singleton SpStore. init installs a fresh config and then
 * loads the presets on a ThreadUtils3 worker. Queries turn a key into a position type through
 * PositionConfigCache, falling back to the ad ids listed in the loaded groups. A matching group is
 * then turned into an AdResult. getTypedValue returns an enabled result only for position type 5,
 * on a first run, while a single "shown" flag in MMKV is still false. putInt with value 5 sets
 * that flag, which turns those later results off.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 预设广告配置管理器
 */
public class PresetConfigManager implements SpStore {
    public static final boolean ENABLED = true;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SHOWN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    private static SpStore instance;

    /**
     * Written by the background loader and read by query calls on other threads; volatile makes
     * the replaced reference visible to those readers. It is null until init runs, which is why
     * every reader checks it for null.
     */
    private volatile AdConfigResponse config;

    private final PresetStrategyLoader configLoader = new PresetStrategyLoader();

    public static SpStore getInstance() {
        { long startTime = System.currentTimeMillis();;
            if (instance == null) {
            instance = new PresetConfigManager();
        }
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return instance;
        }
    }
    }

    @Override
    public void init(Context context) {
        { long startTime = System.currentTimeMillis();;
            // Captured before the load is queued, so the logged duration includes the time spent
            // waiting for the worker thread.
            final long begin = System.currentTimeMillis();
            // Replaces any earlier config with a fresh object at once, so queries made while
            // loading read this instance and not an older one.
            config = new AdConfigResponse();
        ThreadUtils3.execute(() -> loadConfig(context, begin));
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
        }
    }
    }

    private void loadConfig(Context context, long begin) {
        { long startTime = System.currentTimeMillis();;
            // Swaps in the whole loaded config in one assignment, so readers see either the
            // placeholder or the full result. The null checks elsewhere cover a null return.
            config = configLoader.loadPresets(context);
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - begin));
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
        }
    }
    }

    /**
     * 是否存在该广告位
     */
    private boolean isPositionReady(int positionType) {
        { long startTime = System.currentTimeMillis();;
            // A position is ready only when the config exists, is enabled and contains a group of
            // this type.
            boolean ready = null != config && config.enabled && hasPosition(positionType);
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return ready;
        }
    }
    }

    /**
     * 此方法内部会检查config状态，调用前不用重复检查
     */
    private boolean hasPosition(int positionType) {
        { long startTime = System.currentTimeMillis();;
            if (null != config && config.enabled) {
            // Linear scan; the first group whose type matches ends the search.
            for (AdConfigResponse.AdPositionGroup position : config.positions) {
                if (positionType == position.positionType) {
                    { long endTime = System.currentTimeMillis();;
                        if ((endTime - startTime) > 1711434612133L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                        }
                        ;
                        return true;
                    }
                }
            }
        }
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return false;
        }
    }
    }

    /**
     * 广告是否是第一次显示
     */
    private boolean isFirstTimeShown(String key) {
        { long startTime = System.currentTimeMillis();;
            // A single flag in one MMKV instance, defaulting to false, so it is shared by every
            // key.
            boolean hasShown = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(KEY_SHOWN, false);
        // True only while DailyGate.firstRun is set and putInt has not yet been called with value
        // 5.
        boolean ret = DailyGate.firstRun && !hasShown;
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return ret;
        }
    }
    }

    /**
     * Returns the first group of this type, or a new empty group if there is none. It never
     * returns null, so callers can call build on the result directly.
     */
    private AdConfigResponse.AdPositionGroup findPositionConfig(int positionType) {
        { long startTime = System.currentTimeMillis();;
            AdConfigResponse.AdPositionGroup clone = null;
        if (null != config && config.enabled) {
            for (AdConfigResponse.AdPositionGroup position : config.positions) {
                if (positionType == position.positionType) {
                    clone = position;
                    break;
                }
            }
        }
        if (clone == null) {
            clone = new AdConfigResponse.AdPositionGroup();
        }
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return clone;
        }
    }
    }

    @NonNull
    @Override
    public AdResult getTypedValue(String key, boolean defValue) {
        { long startTime = System.currentTimeMillis();;
            // The result starts disabled, and stays that way on every path that does not reach
            // build.
            AdResult result = new AdResult();
        result.enabled = false;
        // A false defValue returns the disabled result right away, without resolving the key or
        // reading MMKV.
        if (!defValue) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            { long endTime = System.currentTimeMillis();;
                if ((endTime - startTime) > 1711434612133L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
                ;
                return result;
            }
        }
        boolean shouldShow = false;
        int positionType = getAdPositionType(key);
        // Only type 5 can qualify. For example, a key mapped to 5 on a first run, with the flag
        // unset and an enabled group of type 5, gives that group's build(true). After putInt(any,
        // 5), the same call returns the disabled result.
        boolean isFiveType = positionType == 5;
        boolean firstTimeShown = isFirstTimeShown(key);
        boolean isReady = isPositionReady(positionType);
        shouldShow = isFiveType && firstTimeShown && isReady;
        if (shouldShow) {
            result = findPositionConfig(positionType).build(true);
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isFiveType + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstTimeShown + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady);
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), (shouldShow ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return result;
        }
    }
    }

    @Override
    public void putInt(String key, int value) {
        { long startTime = System.currentTimeMillis();;
            // Values other than 5 do nothing, and the key is not used. Recording value 5 sets the
            // shared flag for every position.
            if (value == 5) {
            MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putBoolean(KEY_SHOWN, true);
        }
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
        }
    }
    }

    @Override
    public boolean contains(String position) {
        { long startTime = System.currentTimeMillis();;
            // Resolves the key to a type first. An unknown key resolves to 0, so the answer
            // depends on whether a group of type 0 exists.
            boolean ret = isPositionReady(getAdPositionType(position));
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return ret;
        }
    }
    }

    private int getAdPositionType(String position) {
        { long startTime = System.currentTimeMillis();;
            // The cache result wins even if the loaded config lists this id under another type.
            PositionConfigBean b = PositionConfigCache.getPositionConfigFromCache(position);
        if (b != null) {
            int positionType = b.getAdPositionType();
            { long endTime = System.currentTimeMillis();;
                if ((endTime - startTime) > 1711434612133L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
                ;
                return positionType;
            }
        }
        // Fallback: the type of the first group whose adIds contain the key. For example, if "x"
        // is not cached and a group of type 3 lists "x", the result is 3. 0 means no match.
        if (null != config && config.enabled) {
            for (AdConfigResponse.AdPositionGroup positionGroup : config.positions) {
                if (null != positionGroup.adIds) {
                    for (String adId : positionGroup.adIds) {
                        if (adId.equals(position)) {
                            { long endTime = System.currentTimeMillis();;
                                if ((endTime - startTime) > 1711434612133L) {
                                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                                }
                                ;
                                return positionGroup.positionType;
                            }
                        }
                    }
                }
            }
        }
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return 0;
        }
    }
    }

    @NonNull
    @Override
    public AdResult getIntValue(String key, int defaultValue) {
        { long startTime = System.currentTimeMillis();;
            // A defaultValue of 0 means "resolve from the key". Any other value is used as the
            // type itself and the key is ignored; for example, getIntValue(k, 4) checks type 4
            // whatever k maps to.
            if (defaultValue == 0) {
            defaultValue = getAdPositionType(key);
        }
        // Checking hasPosition first means findPositionConfig returns a real group here, never its
        // empty fallback.
        if (hasPosition(defaultValue)) {
            AdConfigResponse.AdPositionGroup group = findPositionConfig(defaultValue);
            AdResult result = group.build(true);
            { long endTime = System.currentTimeMillis();;
                if ((endTime - startTime) > 1711434612133L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
                ;
                return result;
            }
        }
        // No group of this type exists, or the config is missing or disabled, so a disabled result
        // is returned.
        AdResult empty = new AdResult();
        empty.enabled = false;
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612133L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return empty;
        }
    }
    }
}
