/*
 * Wraps an AdPositionInfo as a cache entry together with the time it was created, using the ad's
 * caption as its id. Instances can only come from create, which rejects unusable ads, so every
 * entry has a non-empty id. Each method also times its own body and prints the elapsed
 * milliseconds if they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 广告缓存元素
 */
public class CachedAdItem {
    private final long createdAt;
    private final String id;
    public final AdPositionInfo ad;

    /**
     * Private so that create is the only way in, and its null and empty-caption checks cannot be
     * skipped.
     */
    private CachedAdItem(AdPositionInfo ad, long createdAt) {
        this.createdAt = createdAt;
        // Captured once here; because the field holds the String seen at construction, a later
        // caption change on the ad does not change the id.
        this.id = ad.getCaption();
        this.ad = ad;
    }

    /**
     * 创建缓存广告实例
     */
    public static CachedAdItem create(AdPositionInfo ad) {
        { long startTime = System.currentTimeMillis();;
            // A null ad yields null rather than an exception, so callers must null-check the
            // result.
            if (ad == null) {
            { long endTime = System.currentTimeMillis();;
                if ((endTime - startTime) > 1711434612241L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
                ;
                return null;
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so an ad without a usable caption is
        // never cached.
        if (TextUtils.isEmpty(ad.getCaption())) {
            { long endTime = System.currentTimeMillis();;
                if ((endTime - startTime) > 1711434612241L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
                ;
                return null;
            }
        }
        // The timestamp is taken at wrapping time, not when the ad was fetched, so any age check
        // based on getCreatedAt counts from this call.
        CachedAdItem cad = new CachedAdItem(ad, System.currentTimeMillis());
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612241L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return cad;
        }
    }
    }

    /**
     * 获取创建时间（ms）
     */
    public long getCreatedAt() {
        { long startTime = System.currentTimeMillis();;
            long ret = createdAt;
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612241L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return ret;
        }
    }
    }

    /**
     * 获取广告ID（目前只有caption）
     */
    public String getId() {
        { long startTime = System.currentTimeMillis();;
            String ret = id;
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612241L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return ret;
        }
    }
    }
}
