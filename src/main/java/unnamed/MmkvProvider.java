package unnamed;

import com.tencent.mmkv.MMKV;

/** Instance face of {@link MmkvProvider2}: opens the per-process MMKV store of a name. */
public final class MmkvProvider {

    private static final MmkvProvider INSTANCE = new MmkvProvider();

    public static MmkvProvider getInstance() { return INSTANCE; }

    public static MmkvProvider getFactory() { return INSTANCE; }

    public static MMKV openStore(String name) { return MmkvProvider2.getMmkv(name); }

    public MMKV getMmkv(String name) { return MmkvProvider2.getMmkv(name); }

    public MMKV mmkvWithId(String name) { return MmkvProvider2.getMmkv(name); }

    public MMKV openMmkv(String name) { return MmkvProvider2.getMmkv(name); }
}
