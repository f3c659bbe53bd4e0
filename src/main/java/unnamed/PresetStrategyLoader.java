/*
 * Loads the ad preset strategy for the current app version and turns it into an AdConfigResponse.
 * loadPresets reads the raw bytes with readBytes, from assets first and, in debug builds, from the
 * external cache directory as a fallback. It decodes them with parsePresets into position groups,
 * sets the response flags and reports the outcome through logStatus. In debug builds it then hands
 * the response to cachePresets on a background thread, which goes through writeCacheFiles to
 * PresetCacheWriter. That writer either stores the groups as a JSON file in external cache or
 * deletes the previous file when there are none.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地的预设配置加载器
 */
public class PresetStrategyLoader {

    /**
     * Suffix added after the app version to build the relative path that loadPresets reads, so
     * each app version looks for its own preset file.
     */
    public final static String presetPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final boolean debugEnabled = true;

    /**
     * Tag shared by every AppLog call in the loader, including logStatus and the lambdas.
     */
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the whole file as bytes, or null when neither source could be opened. A missing
     * asset is not an error here: the IOException is dropped and the null stream triggers the
     * debug fallback below.
     */
    private byte[] readBytes(String filePath) {
        long startTime = System.currentTimeMillis();
        InputStream is = null;
        byte[] bytes = null;
        try {
            is = Utils.getApp().getAssets().open(filePath);
        } catch (IOException e) {
        }
        // 调试模式下，assets 中没有时再从外部缓存目录读取
        if (AppInitializer2.isDebugEnabled() && is == null) {
            // The fallback path joins the app's external cache directory, a fixed segment and the
            // same relative path used for assets.
            try {
                String filePathNew = AppInitializer2.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath;
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePathNew);
                is = new FileInputStream(filePathNew);
            } catch (FileNotFoundException e) {
                // A missing fallback file is only printed, so the method still returns null rather
                // than throwing.
                e.printStackTrace();
            }
        }
        // Only an opened stream is drained; when both sources failed, bytes keeps its initial
        // null.
        if (is != null) {
            bytes = ConvertUtils.input2OutputStream(is).toByteArray();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612134L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
        return bytes;
    }

    /**
     * Stores the response's positions. A null or empty list clears the cached file instead of
     * writing one (see writeCacheFiles).
     */
    private void cachePresets(AdConfigResponse configResponse) {
        long startTime = System.currentTimeMillis();
        writeCacheFiles(configResponse.positions);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612135L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
    }

    /**
     * Returns null, not an empty list, when the bytes fail to parse or hold zero entries;
     * loadPresets relies on that null to report preload as false. Otherwise it returns one group
     * per proto entry, in the same order, so three entries yield a list of three groups.
     */
    private List<AdConfigResponse.AdPositionGroup> parsePresets(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        List<AdConfigResponse.AdPositionGroup> positions = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            // Every exception from protobuf parsing is caught, so corrupt bytes end in the null
            // branch instead of propagating to loadPresets.
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (presetStrategyData != null && presetStrategyData.getDataCount() != 0) {
            for (int i = 0; i < presetStrategyData.getDataCount(); ++i) {
                AdConfigResponse.AdPositionGroup adPositionGroup = new AdConfigResponse.AdPositionGroup();
                AdPresetStrategyProto.PersetStrategy presetStrategy = presetStrategyData.getData(i);
                // The converted config may be null, which is why the type name below is only set
                // when a config exists.
                PositionConfigBean positionConfig = PositionConfigMapper.convertToPositionConfig(presetStrategy.getAdConfig());
                adPositionGroup.config = positionConfig;
                List<String> ids = presetStrategy.getAdPositionIdListList();
                adPositionGroup.adIds = ids;
                // The group is logged on another thread, so the logged text can already include
                // the fields assigned after this call.
                ThreadUtils3.execute(() -> {
                    long startTime2 = System.currentTimeMillis();
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionGroup);
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1711434612135L) {
                        String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(endTime2 - startTime2 + infoTips);
                    }
                });
                adPositionGroup.positionType = presetStrategy.getAdPositionType();
                if (adPositionGroup.config != null) {
                    adPositionGroup.config.setAdPositionTypeName(presetStrategy.getAdPositionTypeName());
                }
                positions.add(adPositionGroup);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612135L) {
                String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(endTime - startTime + infoTips);
            }
            return positions;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612135L) {
                String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(endTime - startTime + infoTips);
            }
            return null;
        }
    }

    /**
     * Runs file I/O and must not be called on the main thread; loadPresets reaches it only through
     * ThreadUtils3.execute.
     */
    @WorkerThread
    private void writeCacheFiles(List<AdConfigResponse.AdPositionGroup> positions) {
        long startTime = System.currentTimeMillis();
        if (positions != null && positions.size() > 0) {
            // writeCacheFile calls this callback right after its write returns, on the same
            // thread. The callback checks exists() because it receives the file whether or not the
            // write succeeded.
            PresetCacheWriter.save(positions, (AdCallback2<File>) file -> {
                long startTime2 = System.currentTimeMillis();
                if (!file.exists()) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1711434612135L) {
                    String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(endTime2 - startTime2 + infoTips);
                }
            });
        } else {
            // With nothing to write, the current version's old file is removed so a stale copy is
            // not left behind.
            PresetCacheWriter.clearCache();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612135L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
    }

    /**
     * 将预设策略以 JSON 形式写入外部缓存目录，供调试时查阅
     */
    public static final class PresetCacheWriter {

        private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Starts with the app version, so each version writes its own file, and clearCache removes
         * only the current version's file.
         */
        public static final String cacheFileName = AppInitializer2.getAppVersion() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private static File childFile(File parentFile, String fileName) {
            long startTime = System.currentTimeMillis();
            File file = new File(parentFile, fileName);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612134L) {
                String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(endTime - startTime + infoTips);
            }
            return file;
        }

        /**
         * 清空缓存文件
         */
        public static void clearCache() {
            long startTime = System.currentTimeMillis();
            deleteCacheFile();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612134L) {
                String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(endTime - startTime + infoTips);
            }
        }

        /**
         * Creates the directory if missing, serializes the list with fastjson and overwrites the
         * file. The write result is not checked before the callback runs.
         */
        private static void writeCacheFile(List<AdConfigResponse.AdPositionGroup> list, AdCallback2<File> callback) {
            long startTime = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File cacheFile = childFile(cacheDir, cacheFileName);
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(list));
            callback.onResult(cacheFile);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612134L) {
                String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(endTime - startTime + infoTips);
            }
        }

        /**
         * Resolves to the app's external cache root; both writing and deleting build the file path
         * from this directory.
         */
        private static File getCacheDir() {
            long startTime = System.currentTimeMillis();
            File cacheRoot = AppInitializer2.getApplication().getExternalCacheDir();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612134L) {
                String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(endTime - startTime + infoTips);
            }
            return cacheRoot;
        }

        /**
         * Deletes only an existing, writable file. The result of delete() is ignored, so a failed
         * deletion passes silently.
         */
        private static void deleteCacheFile() {
            long startTime = System.currentTimeMillis();
            File file = childFile(getCacheDir(), cacheFileName);
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612134L) {
                String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(endTime - startTime + infoTips);
            }
        }

        /**
         * Public entry point with raw types. The list and callback are passed straight to
         * writeCacheFile, which treats them as position groups and a File callback.
         */
        public static void save(List positions, AdCallback2 callback) {
            long startTime = System.currentTimeMillis();
            writeCacheFile(positions, callback);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612134L) {
                String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(endTime - startTime + infoTips);
            }
        }

        /**
         * Holds only static members, so it is never instantiated.
         */
        private PresetCacheWriter() {
        }
    }

    /**
     * Never returns null. With no bytes, enabled and preload are both false and positions is null.
     * With bytes that do not parse, enabled is true and preload false. With parsed groups, both
     * are true.
     */
    @NonNull
    public AdConfigResponse loadPresets(Context context) {
        long startTime = System.currentTimeMillis();
        AdConfigResponse configResponse = new AdConfigResponse();
        byte[] bytes = readBytes(AppInitializer2.getAppVersion() + presetPath);
        boolean validBytes = bytes != null && bytes.length > 0;
        List<AdConfigResponse.AdPositionGroup> positions = validBytes ? parsePresets(bytes) : null;
        configResponse.positions = positions;
        configResponse.enabled = validBytes;
        configResponse.preload = positions != null;
        if (positions == null) {
            if (!validBytes) {
                logStatus(false, false);
            } else {
                logStatus(true, false);
            }
        } else {
            logStatus(true, true);
        }
        // Caching runs off the calling thread and only in debug builds. The response object is
        // shared with that task, so changes the caller makes afterwards can be seen when it is
        // serialized.
        if (AppInitializer2.isDebugEnabled()) {
            ThreadUtils3.execute(() -> cachePresets(configResponse));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612134L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
        return configResponse;
    }

    /**
     * The first flag says bytes were read; the second says presets were parsed. Parsed presets
     * give an info log and no toast. The other two outcomes each log their own warning and, in
     * debug builds, show a long toast.
     */
    public static void logStatus(boolean flag, boolean flag2) {
        long startTime = System.currentTimeMillis();
        boolean state = false;
        String message, tip;
        if (flag2) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            tip = null;
            state = true;
        } else {
            if (flag) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        final String logTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
        if (state) {
            AppLog.info(logTag, logTip);
        } else {
            AppLog.warn(logTag, logTip);
        }

        // The success case leaves tip null, so TextUtils.isEmpty keeps the toast to the two
        // failure outcomes.
        if (AppInitializer2.isDebugEnabled() && !TextUtils.isEmpty(tip)) {
            ToastUtils.showLong(tip);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612134L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
    }
}
