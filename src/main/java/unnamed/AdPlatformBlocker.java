/*
 * Decides whether an ad position candidate is filtered out because its ad platform has been
 * switched off in a key-value store. matches reads the candidate's platform, isBlocked looks up a
 * per-platform flag, and a blocked result is logged as a block of warnings before being returned.
 * A null candidate fails with a NullPointerException at getAdPlatform.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 平台广告位ID过滤类
 */
public class AdPlatformBlocker implements PositionFilter {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断广告平台对应的广告是否被拦截
     *
     * @param adPlatform 广告平台
     * @return true
     * 为拦截, false 为放行
     */
    private boolean isBlocked(String adPlatform) {
        if (TextUtils.isEmpty(adPlatform)) {
            return false;
        }

        // The key is the upper-cased platform name, so "abc" and "ABC" share one flag; a missing
        // entry defaults to true (enabled), so only an explicitly stored false blocks the
        // platform.
        boolean adPlatformBlocked = !StoreUtils.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(adPlatform.toUpperCase(), true);
        return adPlatformBlocked;
    }

    /**
     * 判断广告平台对应的广告是否被拦截
     *
     * @param candidate 广告配置信息
     * @return true
     * 为拦截, false 为放行
     */
    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem candidate) {
        String adPlatform = candidate.getAdPlatform();

        boolean blocked = isBlocked(adPlatform);

        if (blocked) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getAdId());
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return blocked;
    }
}
