/*
 * Opens an MMKV store by id through MmkvProvider2 and returns it unchanged to the caller.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class StoreUtils {
    public static MMKV openStore(String storeId){
        long time = System.currentTimeMillis();
        MMKV mkv = MmkvProvider2.getMmkv(storeId);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612365L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
        return mkv;
    }
}
