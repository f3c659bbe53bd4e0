/*
 * Builds a fixed two-level table once, at class initialisation: ad code, then numeric ad style,
 * then AdSourceType. resolveSourceType looks a loader up in that table. It takes the code from the
 * loader's AdLoadController and the style from the loader itself, and any gap along the way yields
 * AdSourceType.OTHER. Nothing after the static block changes the table, so lookups depend only on
 * its contents.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeMap {
    /**
     * The outer key is the string returned by getAdCode. The inner key is the value of
     * AdLoader.getAdStyle.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap;

    // per ad code: numeric ad type -> source type
    static {
        // Raw types are used here, but every value put into the outer map is a Map<Integer,
        // AdSourceType>.
        HashMap hashMap = new HashMap();
        sourceTypeMap = hashMap;
        Map<Integer, AdSourceType> hashMap2 = new HashMap();
        // Each inner map is registered before it is filled. It is the same object, so the entries
        // added afterwards are visible through sourceTypeMap. If two decoded keys were equal, the
        // later put would replace the earlier table.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap2);
        // Several styles may share one source type; in this table 3, 5 and 7 all resolve to FEED.
        hashMap2.put(3, AdSourceType.FEED);
        hashMap2.put(5, AdSourceType.FEED);
        hashMap2.put(6, AdSourceType.REWARD_VIDEO);
        hashMap2.put(7, AdSourceType.FEED);
        hashMap2.put(8, AdSourceType.SPLASH);
        hashMap2.put(9, AdSourceType.INTERACTION);
        hashMap2.put(10, AdSourceType.BANNER);
        hashMap2.put(11, AdSourceType.INTERACTION);
        hashMap2.put(12, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> hashMap5 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap5);
        hashMap5.put(1, AdSourceType.INTERACTION);
        hashMap5.put(2, AdSourceType.REWARD_VIDEO);
        hashMap5.put(4, AdSourceType.FEED);
        hashMap5.put(5, AdSourceType.FULL_VIDEO);
        hashMap5.put(6, AdSourceType.INTERACTION);
        hashMap5.put(7, AdSourceType.SPLASH);
        hashMap5.put(8, AdSourceType.FEED);
        hashMap5.put(12, AdSourceType.INTERACTION);
        hashMap5.put(15, AdSourceType.INTERACTION);
        hashMap5.put(16, AdSourceType.FEED);
        hashMap5.put(17, AdSourceType.FEED);
        hashMap5.put(20, AdSourceType.BANNER);
        hashMap5.put(21, AdSourceType.BANNER);
        hashMap5.put(23, AdSourceType.BANNER);
        Map<Integer, AdSourceType> hashMap6 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap6);
        hashMap6.put(2, AdSourceType.SPLASH);
        hashMap6.put(3, AdSourceType.FEED);
        // Insertion order is irrelevant to HashMap lookups; style 9 being put before 4 changes
        // nothing.
        hashMap6.put(9, AdSourceType.FEED);
        hashMap6.put(4, AdSourceType.FEED);
        hashMap6.put(5, AdSourceType.FEED);
        hashMap6.put(6, AdSourceType.REWARD_VIDEO);
        hashMap6.put(7, AdSourceType.BANNER);
        hashMap6.put(8, AdSourceType.INTERACTION);
        hashMap6.put(10, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap9 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap9);
        hashMap9.put(1, AdSourceType.REWARD_VIDEO);
        hashMap9.put(2, AdSourceType.FEED);
        hashMap9.put(3, AdSourceType.INTERACTION);
        hashMap9.put(4, AdSourceType.BANNER);
        hashMap9.put(5, AdSourceType.FULL_VIDEO);
        hashMap9.put(6, AdSourceType.SPLASH);
        hashMap9.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap13 = new HashMap();
        // This table has one entry, so under this code only style 1 resolves, to FEED, and every
        // other style falls back to OTHER.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap13);
        hashMap13.put(1, AdSourceType.FEED);
        Map<Integer, AdSourceType> hashMap15 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap15);
        hashMap15.put(1, AdSourceType.FEED);
        hashMap15.put(2, AdSourceType.INTERACTION);
        hashMap15.put(3, AdSourceType.FEED);
        hashMap15.put(4, AdSourceType.SPLASH);
        hashMap15.put(5, AdSourceType.REWARD_VIDEO);
        hashMap15.put(6, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> hashMap21 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap21);
        hashMap21.put(1, AdSourceType.REWARD_VIDEO);
        hashMap21.put(2, AdSourceType.FULL_VIDEO);
        hashMap21.put(3, AdSourceType.FEED);
        hashMap21.put(4, AdSourceType.FEED);
        hashMap21.put(5, AdSourceType.FEED);
        // Style 6 maps explicitly to OTHER, which gives the same result as a missing entry.
        hashMap21.put(6, AdSourceType.OTHER);
        hashMap21.put(7, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> hashMap27 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap27);
        hashMap27.put(1, AdSourceType.REWARD_VIDEO);
        hashMap27.put(2, AdSourceType.INTERACTION);
        hashMap27.put(3, AdSourceType.FEED);
        hashMap27.put(4, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap31 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap31);
        hashMap31.put(1, AdSourceType.SPLASH);
        hashMap31.put(2, AdSourceType.REWARD_VIDEO);
        hashMap31.put(3, AdSourceType.FULL_VIDEO);
        hashMap31.put(5, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap35 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap35);
        hashMap35.put(1, AdSourceType.SPLASH);
        hashMap35.put(2, AdSourceType.REWARD_VIDEO);
        hashMap35.put(3, AdSourceType.FULL_VIDEO);
        hashMap35.put(4, AdSourceType.INTERACTION);
        hashMap35.put(5, AdSourceType.BANNER);
        hashMap35.put(6, AdSourceType.FEED);
        hashMap35.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap42 = new HashMap();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap42);
        hashMap42.put(1, AdSourceType.SPLASH);
        hashMap42.put(2, AdSourceType.REWARD_VIDEO);
        hashMap42.put(4, AdSourceType.INTERACTION);
        hashMap42.put(5, AdSourceType.BANNER);
        hashMap42.put(8, AdSourceType.FEED);
        // The last code gets an empty table, so every style looked up under it misses and resolves
        // to OTHER.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashMap());
    }

    /**
     * Returns OTHER when the controller is null, when it is a TimingPolicy, when its code has no
     * table, or when the style has no entry. For example, a loader whose code selects the first
     * table resolves style 6 to REWARD_VIDEO, and style 4, which is absent there, to OTHER.
     * adLoader itself must not be null.
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {
        AdSourceType adSourceType;
        Map<Integer, AdSourceType> typeMap;
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController loadController = adLoader.getAdLoadController();
        // Short-circuit order matters: the null and TimingPolicy tests come before getAdCode is
        // called. getAdLoadController is called a second time for the code, so that call's result
        // is the one looked up.
        if (loadController == null || (loadController instanceof TimingPolicy) || (typeMap = sourceTypeMap.get(adLoader.getAdLoadController().getAdCode())) == null || (adSourceType = typeMap.get(adLoader.getAdStyle())) == null) {
            adSourceType = AdSourceType.OTHER;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        // The timing check only prints and never alters adSourceType.
        if (currentTimeMillis2 - currentTimeMillis > 1711434612278L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
