/*
 * Keeps one shared cache that gives each ad strategy (Volume) its config table (Sections), taken
 * from the Library held by PositionConfigCache. The list is handed to the caller at once, and an
 * AdStrategyLoader is then asked to fetch every strategy still without a table. When a fetch
 * succeeds, cacheStrategy reads a protobuf strategy file named after the strategy from a cache
 * folder, converts it with StrategyConverter and stores it in PositionConfigCache. If no such file
 * exists, it asks the loader to save a token. parseStrategies (JSON input) and fetchStrategies
 * (Volume input) share this path, and setCallback must be called before either one reaches a
 * fetch.
 */
package unnamed;

import unnamed.Library.Section;
import unnamed.Library.Volume;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略缓存
 */
public class StrategyCache {
    /**
     * Passed to FileUtils5.getExternalFilesDirOrInternal as its key when the cache root is
     * resolved.
     */
    private static final String storageKey =
            null;
    /**
     * Used only to resolve the cache root in getCacheFile.
     */
    private final Context context;
    /**
     * Supplies fetch and saveToken, and stays null until setCallback is called.
     */
    private AdStrategyLoader callback;
    /**
     * Folder under the cache root whose files are named by strategy name or ad channel.
     */
    private static final String cacheDirName =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily on the first getInstance call.
     */
    private static StrategyCache instance;

    private StrategyCache(Context context) {
        this.context = context;
    }

    /**
     * The latch starts at the pending count, and each pending strategy counts it down once: at
     * once if it already has sections, otherwise when the loader reports success or error. For
     * example, with 3 pending and one already holding sections, the count is 2 after the loop.
     * This method returns without waiting.
     */
    private void fetchPending(List<Volume> strategies, List<Volume> pendingStrategies) {

        // An empty list returns early, so neither a latch nor a log task is created.
        if (pendingStrategies.size() == 0) {
            return;
        }
        // 初始化CountDownLatch，计数大小等于并发操作的数量
        CountDownLatch latch = new CountDownLatch(pendingStrategies.size());
        long fetchStartTime = System.currentTimeMillis();
        for (Volume strategy : pendingStrategies) {
            final String unit = strategy.getUnit();
            final String name = strategy.getName();
            // 添加策略到列表
            strategies.add(strategy);
            // A pending strategy can still carry sections of its own, for example ones parsed from
            // JSON, and then no fetch is made for it.
            if (strategy.getSections() != null && strategy.getSections().size() > 0) {
                // 已有配置表，直接减少计数
                latch.countDown();
                continue;
            }
            // 调用获取方法
            callback.fetch(name, unit, new Callback2() {
                public void handleSuccess(String data) {
                    latch.countDown();
                    // The data argument is ignored, and the fetched strategy is read back from the
                    // cache file by name.
                    StrategyCache.this.cacheStrategy(name, unit);
                }

                @Override
                public void onError(String errorMessage) {
                    latch.countDown();
                }

                @Override
                public void onSuccess(Object data) {
                    // Any data that is not a String throws ClassCastException here.
                    handleSuccess((String) data);
                }
            });
        }
        // The wait runs on ThreadUtils3's executor so the caller is not blocked, and its outcome
        // only goes to the log.
        ThreadUtils3.execute(() -> {
            try {
                // 等待所有异步操作完成
                boolean allOperationsCompleted = latch.await(30, TimeUnit.SECONDS);
                String finalStatus = allOperationsCompleted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long fetchEndTime = System.currentTimeMillis();
                long fetchDuration = fetchEndTime - fetchStartTime;
                long count = latch.getCount();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + finalStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchDuration + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            } catch (InterruptedException ignored) {
            }
        });
    }

    /**
     * Shelves are searched before racks, and the first Volume whose name equals goodsId wins, so a
     * name found in both returns the shelf's sections. Those sections may be null or empty. A null
     * library gives null.
     */
    private ArrayList<Section> findTableList(Library library, String goodsId) {
        if (library == null) {
            return null;
        }
        if (library.getShelves() != null && library.getShelves().size() > 0) {
            for (Volume volume : library.getShelves()) {
                if (goodsId.equals(volume.getName())) {
                    return volume.getSections();
                }
            }
        }
        if (library.getRacks() != null && library.getRacks().size() > 0) {
            for (Volume volume : library.getRacks()) {
                if (goodsId.equals(volume.getName())) {
                    return volume.getSections();
                }
            }
        }
        return null;
    }


    public static StrategyCache getInstance() {
        if (instance == null) {
            instance = new StrategyCache(AppInitializer2.getApplication());
        }
        return instance;
    }

    /**
     * 解析广告策略并补全配置表
     *
     * @param strategies 广告策略
     * @param callback   回调通知
     */
    @WorkerThread
    public void parseStrategies(JSONArray strategies, AdCallback2<List<Volume>> callback) {
        // Null or empty input gives a null result, whereas fetchStrategies gives an empty list.
        if (strategies == null || strategies.length() == 0) {
            if (callback != null) {
                callback.onResult(null);// 没有获取到广告策略
            }
            return;
        }

        // 需要获取数据的策略
        List<Volume> needFetchStrategies = new ArrayList<>();
        List<Volume> volumes = new ArrayList<>();
        // The config snapshot is read once and used for the whole loop.
        Library adConfig = PositionConfigCache.getAdConfig();
        for (int i = 0; i < strategies.length(); i++) {
            JSONObject obj = strategies.optJSONObject(i);
            // 创建新的广告策略对象
            Volume volume = JSON.parseObject(obj.toString(), Volume.class);
            ArrayList<Section> configItem = findTableList(adConfig, volume.getName());// 广告配置
            // A non-empty table is attached and the strategy is finished.
            if (configItem != null && configItem.size() > 0) {
                volume.setSections(configItem);
                volumes.add(volume);
            } else {
                // Null means no match or null sections, and empty means a match with no entries;
                // both go to the fetch list and differ only in the log.
                if (configItem == null) {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 添加到待获取列表
                needFetchStrategies.add(volume);
                // Pending strategies stay in the result, still without sections.
                volumes.add(volume);
            }
        }
        // The result is delivered before any fetch starts, and later tables go to
        // PositionConfigCache, not onto these objects.
        callback.onResult(volumes);
        if (needFetchStrategies.size() > 0) {
            fetchPending(volumes, needFetchStrategies);
        }
    }

    public File getCacheFile(String fileName) {
        // The folder is created if missing, and the returned file may not exist.
        File root = FileUtils5.getExternalFilesDirOrInternal(context, storageKey);
        // 创建对应文件夹
        File dir = new File(root, cacheDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    public void saveTable(Volume table) {
        // Delegates straight to PositionConfigCache.
        PositionConfigCache.cacheAdConfigItem(table);
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(File file) throws Exception {
        // 从文件解析广告策略
        return AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
    }

    /**
     * 加载对应的广告策略配置
     *
     * @param fileName 策略文件名
     * @throws Exception 加载缓存广告信息错误
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        File file = getCacheFile(fileName);
        // A missing or unreadable file gives null instead of an exception.
        if (file.exists() && file.canRead()) {
            return readStrategy(file);
        }
        return null;// 没有对应的广告策略
    }

    public boolean deleteFile(File file) {
        boolean deleted = false;
        // Returns false for null, a missing file or a failed delete, and exceptions from delete
        // are logged instead of thrown.
        if (file != null && file.exists()) {
            try {
                deleted = file.delete();
            } catch (Exception e) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        return deleted;
    }

    public File getReadableFile(String adChannel) {
        // Uses the same cache path, keyed by the ad channel.
        File file = getCacheFile(adChannel);
        if (file.exists() && file.canRead()) {
            return file;
        }
        return null;
    }

    public void cacheStrategy(String name, String unit) {
        AdAutoStrategyProto.AdAutoStrategy strategyConfig = null;
        try {
            // 通过名字找到对应的广告配置文件
            strategyConfig = loadStrategy(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saved only when the parsed strategy has at least one table.
        if (strategyConfig != null && strategyConfig.getAdAutoStrategyTablesList() != null && strategyConfig.getAdAutoStrategyTablesList().size() > 0) {
            Volume strategy = StrategyConverter.toStrategy(strategyConfig);
            // The unit from the fetch request is put on the converted Volume before it is saved.
            strategy.setUnit(unit);
            // 缓存本地
            PositionConfigCache.saveAdConfigItem(strategy);
        } else {
            // 本地没有对应的策略配置
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            // Without a usable file, the loader is asked to save a token for this name and unit.
            callback.saveToken(name, unit);
        }
    }

    /**
     * 补全广告策略的配置表
     *
     * @param strategies 广告策略
     * @param callback   回调通知
     */
    @WorkerThread
    public void fetchStrategies(ArrayList<Volume> strategies, AdCallback2<List<Volume>> callback) {
        // Null or empty input gives an empty list, not null.
        if (strategies == null || strategies.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());// 没有获取到广告策略
            }
            return;
        }

        // 需要获取数据的策略
        List<Volume> needFetchStrategies = new ArrayList<>();
        List<Volume> volumes = new ArrayList<>();
        Library adConfig = PositionConfigCache.getAdConfig();
        for (int i = 0; i < strategies.size(); i++) {
            Volume volume = strategies.get(i);
            ArrayList<Section> configItem = findTableList(adConfig, volume.getName());// 广告配置
            if (configItem != null && configItem.size() > 0) {
                // The caller's Volume objects are changed in place.
                volume.setSections(configItem);
                volumes.add(volume);
            } else {
                if (configItem == null) {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 添加到待获取列表
                needFetchStrategies.add(volume);
                volumes.add(volume);
            }
        }
        callback.onResult(volumes);
        if (needFetchStrategies.size() > 0) {
            fetchPending(volumes, needFetchStrategies);
        }
    }

    /**
     * Replaces the loader that fetchPending and cacheStrategy use.
     */
    public void setCallback(AdStrategyLoader callback) {
        this.callback = callback;
    }
}
