/*
 * Maps platform name strings to AdVersion constants and derives AdVersionInfo records, each a
 * target code and name, for those names. getInfo builds a record from ChannelRegistry's platform
 * info and memoises it in infoCache, and preloadAll fills that cache for every registered name.
 * createInfo instead reads the code and name straight from the AdVersion constant and does not
 * cache. Both maps are static, so every caller shares them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    public static final String defaultName = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String defaultCode = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Filled once in the static block; getInfo and createInfo treat any name absent here as
     * unknown.
     */
    public static final Map<String, AdVersion> versionsByName = new HashMap<>();
    /**
     * Holds only successful getInfo results, keyed by the same names as versionsByName.
     */
    public static final Map<String, AdVersionInfo> infoCache = new HashMap<>();

    static {
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.CSJ);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.GDT);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.KuaiShou);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.MOBVISTA);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.BAIDU);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.Sigmob);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.Vloveplay);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.MUSTANG);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.CSJMediation);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.TopOn);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.Bingomobi);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.OPPO);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.VIVO);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.TANX);
        versionsByName.put(StringDecoder.decode(new byte[] {}, new byte[] {}) , AdVersion.ZJ);
    }

    public static void preloadAll(){
        long startTime=System.currentTimeMillis();
        for (String code : versionsByName.keySet()) {
            // Called for its caching side effect; the returned record is discarded.
            getInfo(code);
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612276L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdVersionInfo getInfo(String code) {
        long startTime=System.currentTimeMillis();
        // Unknown names are rejected before the cache or ChannelRegistry is consulted.
        if (versionsByName.get(code) == null)
        {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1711434612276L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // Only non-null records are ever stored, so a hit here always yields a real record.
        if (infoCache.containsKey(code))
        {
            AdVersionInfo info = infoCache.get(code);
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1711434612276L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return info;
        }
        ReflectInfo reflectInfo = ChannelRegistry.getPlatformInfo(code);
        // A registered name with no platform info yields null and is not cached, so a later call
        // asks ChannelRegistry again.
        if (reflectInfo == null)
        {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1711434612276L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        AdVersionInfo info = new AdVersionInfo();
        // The reflected modifiers become the target code and the signature becomes the target
        // name.
        info.targetCode = reflectInfo.modifiers;
        info.targetName = reflectInfo.signature;
        // Cached so that repeated lookups for this name return the same instance.
        infoCache.put(code, info);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612276L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return info;
    }

    @NonNull
    public static AdVersionInfo createInfo(String code) {
        long startTime=System.currentTimeMillis();
        AdVersionInfo info = new AdVersionInfo();
        AdVersion version = versionsByName.get(code);
        if (version == null)
        {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1711434612276L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return info;
        }
        // The values come from the AdVersion constant itself rather than from ChannelRegistry, so
        // this path does not depend on ChannelRegistry having platform info.
        info.targetCode = version.getTargetCode();
        info.targetName = version.getTargetName();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612276L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return info;
    }

    /**
     * Plain mutable record whose getters read the public fields, so assignments made directly, as
     * getInfo and createInfo do, are visible through the getters.
     */
    public static final class AdVersionInfo {
        public String targetName;
        public int targetCode;

        public String getTargetName() {
            long startTime=System.currentTimeMillis();
            String targetName=this.targetName;
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1711434612276L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return targetName;
        }

        public int getTargetCode() {
            long startTime=System.currentTimeMillis();
            int targetCode=this.targetCode;
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1711434612276L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return targetCode;
        }
    }
}
