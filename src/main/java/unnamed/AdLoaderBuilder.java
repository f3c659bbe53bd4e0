/*
 * Builds the ad loading pipeline for one ad position from a LoadRequest and returns the node the
 * caller starts loading from. loadAds first turns the bid list into at most one inner group, a
 * bidding ThresholdLoadScheduler or a WaterfallAdController, each driven by an AdTaskHandler from
 * createStrategy. It then turns the ordinary list into an outer chain of nodes, one per run of
 * equal priority. Every loader comes from createLoader, which resolves the platform adapter
 * through ChannelRegistry and createAdLoader; ordinary items first pass the blacklist, price,
 * readiness, platform and show-count checks in loadItem. Each returned loader has its callback,
 * timeout, request id and cache expiry set before it is added to a group or chain.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AdLoaderBuilder {

    /**
     * Returns the inner group chosen by request.useBidding with the outer chain attached as its
     * next chain, or the outer chain head when that group was never built. Returns null when no
     * group was built and the ordinary list produced no node. request.adContext and
     * request.positionConfig are dereferenced at once, so both must be non-null.
     */
    public static LoaderChain loadAds(LoadRequest request) {
        // 记录性能分析开始时间
        long s1 = System.currentTimeMillis();

        boolean autoStrategy;
        boolean useBidding;

        String requestId = request.requestId;
        boolean bidding = request.useBidding;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdPositionLoader2 adLoader2 = request.adContext;
        String adspaceId = adLoader2.getSlotId();
        String positionKey = request.positionKey;
        AdEventListener listener = adLoader2.getEventListener();
        ContentItem contentItem = adLoader2.getContentItem();
        ValueWrapper callback = request.callback;
        long timeout = request.timeoutMs;

        // The strategy type, auto-strategy flag and bid flag are copied into every AppState built
        // below, so every node and group sees the same values.
        int autoStrategyType = positionConfig.getAutoStrategyType();
        autoStrategy = positionConfig.isAutoStrategy();
        useBidding = positionConfig.isBidStrategy();

        // 判断是否支持竞价：1.配置开启竞价；2.有竞价广告列表；3.配置不是来自缓存
        boolean useBiddingStrategy = useBidding && (positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().size() > 0) && !positionConfig.isConfigFromCache();

        // 配置开启竞价，但最终没有进入竞价策略，记录日志
        if (AppLog.isEnabled() && useBidding && !useBiddingStrategy) {
            // The two warnings separate the cached-config case from the case where the bid list is
            // null or empty.
            if (positionConfig.isConfigFromCache()) {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adspaceId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adspaceId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The auto-strategy id is shared by every node as its title.
        String groupId = positionConfig.getAutoStrategyId();
        // The tracker collects only the loaders made in the ordinary-list loop, and only when
        // neither auto strategy nor the bidding strategy applies, because only that path creates
        // loaders there.
        StatusTracker tracker = new StatusTracker(adspaceId);
        /* 平台黑名单（仅调试模式） */
        PositionFilter platformBlocker = null;
        // Outside debug mode the blocker stays null, so both loops skip the blacklist test and
        // intercepted can never become true.
        if (AppInitializer2.isDebugEnabled()) {
            platformBlocker = new AdPlatformBlocker();
        }
        // One Tally carrying the request callback and timeout is set as the holder of every
        // AppState below, so all groups and chain nodes of this request share it.
        AppState.Tally state = new AppState.Tally();
        state.setSource(callback);  // 设置回调
        state.setStamp(timeout);  //设置超时时间

        // The position type selects the per-type config, whose expireTime becomes each loader's
        // cache expiry and whose overTime (seconds) becomes each group's and node's timeout.
        int positionType = positionConfig.getAdPositionType();

        // 获取该广告位类型的配置
        AdStrategyConfig.PositionAdTypeConfig typeConfig = AdConfig3.getInstance().getSourceConfig(positionType);

        int dataMaxCacheTime = typeConfig.expireTime;  //默认数据缓存有效期
        int createTimeoutSec = typeConfig.overTime;    //广告创建超时

        // Null lists become empty lists, so both loops simply run zero times when the config sent
        // no sources.
        ArrayList<PositionConfigBean.PositionConfigItem> thirdBiddingAdList = positionConfig.getBidConfigs();        //竞价广告位
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();     //普通广告位列表
        if (thirdBiddingAdList == null) { // 未下发竞价广告源
            thirdBiddingAdList = new ArrayList<>();
        }
        if (adConfig == null) { // 未下发普通广告源
            adConfig = new ArrayList<>();
        }
        // With the bidding strategy the real ordinary items are dropped and one empty item is put
        // in their place; the outer loop then runs exactly once and builds a single node with no
        // loader of its own, which only wraps the inner group.
        if (useBiddingStrategy) { // 需要处理竞价时，普通列表只保留一个空配置项
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        // The waterfall and bidding groups start null and are created lazily by the first eligible
        // bid item, so each exists at most once per call.
        WaterfallAdController list = null;
        ThresholdLoadScheduler adSourceList = null;
        // Set when the debug blacklist removes any item in either loop; it only decides whether
        // the toast is shown at the end.
        boolean intercepted = false;

        /* 处理参与竞价的三方广告位 */
        for (PositionConfigBean.PositionConfigItem item : thirdBiddingAdList) {
            // 黑名单
            if (platformBlocker != null && platformBlocker.matches(item)) {
                intercepted = true;
                continue;
            }
            // A null result means the platform has no registered adapter or neither factory could
            // build a loader; createLoader has already reported that, so here it is only logged
            // and the item is dropped.
            AdLoader check = createLoader(requestId, context, item, listener, contentItem, callback, timeout,
                    adspaceId, adLoader2, dataMaxCacheTime);
            if (check == null) {
                String adPlatform = item.getAdPlatform();
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                AppLog.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Each bid loader receives the whole position config, not just its own item.
                check.setPositionConfig(positionConfig);

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
                // The same three platform checks as in loadItem run here; each one that hits sends
                // a status report with its own code (1, 2 or 3) and drops the item.
                PlatformFilter platformFilter = new PlatformFilter();

                // 检测平台是否被禁用
                if (platformFilter.isExcluded(item)) {
                    EventReporter4.sendStatusReport(check.getReportInfo(), 1);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // 检测平台是否被跳过
                if (platformFilter.isSkipped(item)) {
                    EventReporter4.sendStatusReport(check.getReportInfo(), 2);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // 检测平台是否受限
                if (platformFilter.isLimited(item)) {
                    EventReporter4.sendStatusReport(check.getReportInfo(), 3);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only loaders that report themselves as bidding ads join an inner group; others
                // from the bid list pass every check and are then discarded.
                if (check.isBiddingAd()) {
                    // 将竞价广告加入内层广告组
                    AppState state2 = new AppState();
                    // Count is 0 for inner groups, while outer chain nodes use the priority as
                    // count.
                    state2.setExtra(adLoader2);
                    state2.setCount(0);
                    state2.setKey(adspaceId);
                    state2.setDescription(positionKey);
                    state2.setPolicy(listener);
                    state2.setContext(context);
                    state2.setTarget(contentItem);
                    state2.setName(positionConfig.getStgId());
                    state2.setRank(positionType);
                    state2.setLabel(requestId);
                    state2.setPriority(positionConfig.getFillAdTargetNum());
                    state2.setHolder(state);
                    state2.setVisible(autoStrategy);
                    state2.setSize(autoStrategyType);
                    state2.setTitle(groupId);
                    state2.setEnabled(useBidding);

                    // The request flag, not the config flag, picks the group: with request bidding
                    // on, only ready loaders go to the threshold group; with it off, every bidding
                    // ad goes to the waterfall group.
                    if (bidding) {
                        // 不支持竞价的广告源不加入
                        if (!check.isReady()) {
                            // An unready loader is marked not ready and reported with code 508
                            // before it is skipped, so the report shows why it never loaded.
                            check.setReady(false);
                            EventReporter4.reportEvent(check.getReportInfo(), 508,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                            continue;
                        }
                        // 初始化竞价控制器
                        if (adSourceList == null) {
                            // The group is built from the state of the first loader that reaches
                            // this point; later loaders are only appended to it.
                            adSourceList = new ThresholdLoadScheduler(state2);
                            // Timeout seconds become milliseconds as a long, for example overTime
                            // 5 gives 5000 ms; the 1000L keeps the product from overflowing int.
                            adSourceList.setTimeoutMillis(createTimeoutSec * 1000L);
                            AdTaskHandler config = createStrategy(adSourceList, autoStrategy, useBiddingStrategy);
                            adSourceList.setConfig(config);
                        }
                        // After appending, the loader's report info records the group's level so
                        // its reports carry where it sits in the group.
                        adSourceList.appendToChain(check);
                        check.getReportInfo().setLevel(adSourceList.getLevel());
                    } else {
                        // 初始化普通控制器
                        if (list == null) {
                            list = new WaterfallAdController(state2);
                            list.setTimeoutMillis(createTimeoutSec * 1000L);
                            AdTaskHandler config = createStrategy(list, autoStrategy, useBiddingStrategy);
                            list.setConfig(config);
                        }
                        list.appendToChain(check);
                        check.getReportInfo().setLevel(list.getLevel());
                    }
                }
            }
        }

        // 处理普通广告配置列表，按优先级分组构建外层链
        int lastPriority = -1;
        // chainParent keeps the head to return, and chainChild keeps the last node, so a new node
        // can be linked after it.
        LoaderChain chainParent = null;  // 链头
        LoaderChain chainChild = null;   // 当前链尾
        // When autoStrategy or useBiddingStrategy holds, every item collapses into one node with
        // priority 1 and no own loader; otherwise each item gets its own loader and its priority
        // decides its node.
        for (PositionConfigBean.PositionConfigItem typeConfig2 : adConfig) {

            boolean isNoneBidStrategy = false;
            if (autoStrategy) {
                isNoneBidStrategy = true;
            } else if (useBiddingStrategy) {
                isNoneBidStrategy = true;
            }

            AdLoader currentLoader;
            // 非智能、非竞价时，为每个广告项创建加载器
            if (isNoneBidStrategy == false) {
                // loadItem runs the full per-item checks; a skipped or failed item still turns
                // intercepted on only when the blacklist matched, because only that path sets
                // skipped.
                LoadResult result = loadItem(request, typeConfig2, typeConfig, platformBlocker);
                intercepted |= result.skipped;  // 累积拦截状态
                currentLoader = result.loader;
                if (currentLoader == null) {
                    continue;
                }
                // Only loaders that passed every check are tracked; the tracker is later handed to
                // the inner group unless auto strategy is on.
                tracker.addLoader(currentLoader);
            } else {
                currentLoader = null;
            }

            // Nodes are formed only from runs of equal consecutive priority: priorities 1, 1, 2
            // give two nodes (the first holds two loaders), while 1, 2, 1 give three, because only
            // the previous value is compared.
            int priorityCount;
            if (isNoneBidStrategy) {
                priorityCount = 1;
            } else {
                priorityCount = typeConfig2.getPriorityS();
            }

            LoaderChain chainNode;
            // 优先级变化时创建新的链节点
            if (lastPriority != priorityCount) {
                // A fresh state is built only when a new node starts; items that join the current
                // node reuse its state.
                AppState state2 = new AppState();
                state2.setExtra(adLoader2);
                state2.setCount(priorityCount);
                state2.setKey(adspaceId);
                state2.setDescription(positionKey);
                state2.setPolicy(listener);
                state2.setContext(context);
                state2.setTarget(contentItem);
                state2.setName(positionConfig.getStgId());
                state2.setLabel(requestId);
                state2.setHolder(state);
                state2.setRank(positionType);
                state2.setPriority(positionConfig.getFillAdTargetNum());
                state2.setHolder(state);
                state2.setVisible(autoStrategy);
                state2.setSize(autoStrategyType);
                state2.setTitle(groupId);
                state2.setEnabled(useBidding);

                // Node class by flags: auto strategy gives AdSlotLoader with request bidding and
                // FallbackAdLoader without; the bidding strategy gives AdPositionHandler or
                // AdSlotController; otherwise LoaderAdStrategy or ChainedAdController.
                if (autoStrategy) {
                    if (bidding) {
                        chainNode = new AdSlotLoader(state2, positionConfig);
                    } else {
                        chainNode = new FallbackAdLoader(state2, positionConfig);
                    }
                } else if (isNoneBidStrategy) {
                    if (bidding) {
                        chainNode = new AdPositionHandler(state2, positionConfig);
                    } else {
                        chainNode = new AdSlotController(state2, positionConfig);
                    }
                } else if (bidding) {
                    chainNode = new LoaderAdStrategy(state2);
                } else {
                    chainNode = new ChainedAdController(state2);
                }
                // 关联内层广告组（竞价或普通）
                AdLoadScheduler chainSecond = bidding ? adSourceList : list;
                // Every new node observes the inner group that matches the request flag, when that
                // group exists; the other group, if any, gets no observer here.
                if (chainSecond != null) {
                    chainNode.addObserver(chainSecond);
                }
                chainNode.setTimeoutMillis(createTimeoutSec * 1000L);
                // 挂到链尾
                if (chainParent == null) {
                    chainParent = chainNode;
                } else {
                    // The new node is set as the parent of the previous tail, which links nodes in
                    // the order their priority runs first appear.
                    chainChild.setParent(chainNode);
                }
                lastPriority = priorityCount;
            } else {
                // Same priority as the previous item, so the loader is appended to the current
                // tail node instead of starting a new one.
                chainNode = chainChild;
            }
            // In the auto and bidding-strategy cases the node gets no loader of its own; it only
            // carries the state and the observed inner group.
            if (isNoneBidStrategy == false && currentLoader != null) {
                chainNode.appendToChain(currentLoader);
            }
            // The current node becomes the tail for the next item, whether it was new or reused.
            chainChild = chainNode;
        }

        // 处理拦截状态提示
        if (intercepted) {
            // Shown once per call however many items the blacklist removed.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Picked by the request flag, so with request bidding on and no ready bidding loader the
        // waterfall group, even if built, is not returned and the outer chain head is returned
        // instead.
        AdLoadScheduler finalChain = bidding ? adSourceList : list;
        // Outside auto strategy the tracked loaders are handed to the chosen inner group; this
        // runs even when that group is null.
        if (autoStrategy == false) {
            tracker.propagateToChain(finalChain, adspaceId);
        }
        if (finalChain != null) {
            if (chainParent != null) {
                // The inner group runs first and the outer chain is attached as its next chain;
                // without an outer chain the group is returned alone.
                finalChain.setNextChain(chainParent);
            }
            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalChain;
        }
        // 记录延迟超过阈值时打印警告
        long l = System.currentTimeMillis() - s1;
        if (l > 1711434612272L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainParent;
    }

    /**
     * 根据是否智能策略、是否竞价，创建对应的广告加载策略
     *
     * @param adSourceGroup      广告组
     * @param hasAutoStrategy    是否智能策略
     * @param useBiddingStrategy 是否使用竞价
     * @return 广告加载策略
     */
    private static AdTaskHandler createStrategy(AdLoadScheduler adSourceGroup, boolean hasAutoStrategy, boolean useBiddingStrategy) {

        // 记录性能分析开始时间
        long s1 = System.currentTimeMillis();

        // Auto strategy wins over the bidding strategy: both true gives AdLoadTask; bidding
        // strategy alone gives AdLoadController2; neither gives AdLoadController3. It is called
        // only when an inner group is first created.
        AdTaskHandler adLoadController;
        if (hasAutoStrategy) {
            adLoadController = new AdLoadTask(adSourceGroup);
        } else if(useBiddingStrategy) {
            adLoadController = new AdLoadController2(adSourceGroup);
        } else {
            adLoadController = new AdLoadController3(adSourceGroup);
        }

        // 记录延迟超过阈值时打印警告
        long l = System.currentTimeMillis() - s1;
        if (l > 1711434612272L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoadController;
    }

    /**
     * Returns null in two cases: no adapter is registered for the item's platform (reported as
     * 501), or both factories failed and only a placeholder came back (reported as 502). A
     * non-null result is a factory-built loader with callback, timeout, request id and cache
     * expiry already set.
     */
    private static AdLoader createLoader(
            String requestId,
            Context context,
            PositionConfigBean.PositionConfigItem config,
            AdEventListener listener,
            ContentItem callback,
            ValueWrapper adGroup,
            long timeout,
            String adSpaceId,
            AdPositionLoader2 bitmap,
            int dataMaxCacheTime
    ) {

        // 记录性能分析开始时间
        long s1 = System.currentTimeMillis();
        String adPlatform = config.getAdPlatform();

        // requireInstance is used because the registry is needed at once; the lookup key is the
        // item's platform string as given in the config.
        ChannelRegistry adapterRegistry = ChannelRegistry.requireInstance();

        AdLoadController adapter;

        // 通过配置中的 adPlatform 获取已注册的适配器
        adapter = adapterRegistry.getAdapter(adPlatform);
        if (adapter == null) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);

            // The placeholder built here is used only to carry report info for the 501 event and
            // is then dropped.
            NamedLoaderAdapter adPlaceholder = new NamedLoaderAdapter(adPlatform);

            // 创建占位 loader 用于上报
            PlaceholderAdLoader loader = new PlaceholderAdLoader(context, adPlaceholder, config, listener, callback, adSpaceId);
            EventReporter4.reportEvent(loader.getReportInfo(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // createAdLoader never returns null; when both factories fail it returns a
        // PlaceholderAdLoader, which is checked for below.
        AdLoader currentLoader = AdLoaderBuilder.createAdLoader(context, adapter, config, listener, callback, adSpaceId);

        currentLoader.setCallback(adGroup);

        // 设置超时时间
        currentLoader.setTimeoutMs(timeout);

        // 绑定广告位上下文
        currentLoader.attachTo(bitmap, requestId);
        // The request id is set in three places, on the context attachment, the loader and its
        // report info, so events from all three can be tied to the same request.
        currentLoader.setRequestId(requestId); // 绑定请求ID
        currentLoader.setExpireTime(dataMaxCacheTime);  // 设置缓存有效期
        currentLoader.getReportInfo().setRequestId(requestId); // 上报信息绑定请求ID

        // The placeholder is discarded after reporting, so callers see null and never add a loader
        // that cannot load.
        if (currentLoader instanceof PlaceholderAdLoader) {
            // 只得到占位加载器时上报并放弃
            EventReporter4.reportEvent(currentLoader.getReportInfo(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 记录延迟超过阈值时打印警告
        long l = System.currentTimeMillis() - s1;
        if (l > 1711434612272L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * 加载单个广告项：创建加载器，依次检查黑名单、价格、竞价支持、平台禁用/跳过/受限以及展示次数限制
     *
     * @param request          请求参数
     * @param positionConfig   广告项配置
     * @param adStrategyConfig 广告位类型配置
     * @param interceptFilter  黑名单过滤器
     * @return 加载结果，通过检查时带有加载器
     */
    public static LoadResult loadItem(LoadRequest request, PositionConfigBean.PositionConfigItem positionConfig, AdStrategyConfig.PositionAdTypeConfig adStrategyConfig, @Nullable PositionFilter interceptFilter) {

        // 记录性能分析开始时间
        long s1 = System.currentTimeMillis();

        // The result starts with loader null, skipped false and message null; only a pass through
        // every check sets loader, and only the blacklist sets skipped.
        LoadResult result = new LoadResult();
        String requestId = request.requestId;

        boolean useBidding = request.useBidding;
        Context context = request.context;
        PositionConfigBean config = request.positionConfig;
        AdPositionLoader2 adLoader2 = request.adContext;
        String adspaceId = adLoader2.getSlotId();
        AdEventListener listener = adLoader2.getEventListener();
        ContentItem contentItem = adLoader2.getContentItem();
        ValueWrapper callback = request.callback;
        long timeout = request.timeoutMs;
        int dataMaxCacheTime = adStrategyConfig.expireTime;  //默认数据缓存有效期
        int createTimeoutSec = adStrategyConfig.overTime;    //广告创建超时

        // 黑名单拦截
        if (interceptFilter != null && interceptFilter.matches(positionConfig)) {
            // Marked skipped so loadAds shows its toast; no loader is created for a blacklisted
            // item.
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The item's third-party eCPM is used twice: as the price floor test just below and
        // against the position's eCPM limit for the show-count check.
        Double bidBetPrice;
        bidBetPrice = positionConfig.getThirdEcpm();

        // When the context's bit-4 flag is on and it already holds a price at least this item's
        // eCPM, the item is dropped; for example a held price of 12.0 against an eCPM of 10.0
        // skips it, and a null on either side lets it through.
        if (adLoader2.hasBit4()) {
            // 已有价格不低于该广告项价格时跳过
            if (adLoader2.getPrice() != null && bidBetPrice != null && adLoader2.getPrice() >= bidBetPrice) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidBetPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});

                // 记录延迟超过阈值时打印警告
                long l = System.currentTimeMillis() - s1;
                if (l > 1711434612272L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        AdLoader bitmap;

        // 创建广告加载器（根据广告平台类型）
        bitmap = createLoader(requestId, context, positionConfig, listener, contentItem, callback, timeout, adspaceId, adLoader2, dataMaxCacheTime);
        // createLoader has already reported the cause, so only the message is filled in here and
        // skipped stays false.
        if (bitmap == null) {

            AppLog.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPlatform());

            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The loader gets the full position config of the request, not the item.
        bitmap.setPositionConfig(config);

        /* 竞价模式逻辑 */
        if (useBidding) {
            // 不支持竞价的广告源直接返回
            if (bitmap.isReady() == false) {
                bitmap.setReady(false);
                EventReporter4.reportEvent(bitmap.getReportInfo(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPlatform());

                // 记录延迟超过阈值时打印警告
                long l = System.currentTimeMillis() - s1;
                if (l > 1711434612272L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        /*  过滤规则  */
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getAdId());
        // A fresh filter is made per item; the three checks run in order excluded, skipped,
        // limited, and the first hit returns with status 1, 2 or 3.
        PlatformFilter platformBlocker = new PlatformFilter();
        // 检测平台是否被禁用
        if (platformBlocker.isExcluded(positionConfig)) {
            EventReporter4.sendStatusReport(bitmap.getReportInfo(), 1);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 检测平台是否被跳过
        if (platformBlocker.isSkipped(positionConfig)) {
            EventReporter4.sendStatusReport(bitmap.getReportInfo(), 2);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 检测平台是否受限
        if (platformBlocker.isLimited(positionConfig)) {
            EventReporter4.sendStatusReport(bitmap.getReportInfo(), 3);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /* 检测展示次数限制 */
        bitmap.setShowLimited(false);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String slotKey = positionConfig.getRecordShowCountKey();
        // With no show-count key the item is not limited and keeps showLimited false.
        if (slotKey == null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
            // The limit comes from the position config, not the item; Integer.MAX_VALUE there
            // means no limit at all.
            int ecpmShowCnt = config.getEcpmLimit();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmShowCnt);
            if (ecpmShowCnt == Integer.MAX_VALUE) {
                // 默认最大值，不限制展示
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bidBetPrice);
                // With no eCPM on the item the show-count limit is not applied.
                if (bidBetPrice != null) {
                    // Only items priced at or above the limit are counted: with a limit of 50, an
                    // eCPM of 60 is checked against its show count, while 40 passes unchecked.
                    if (bidBetPrice >= ecpmShowCnt) {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //指定渠道的最大显示次数
                        int maxShowCount = positionConfig.getMaxShowCount();
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);

                        //渠道已展示次数
                        int count = AdStatsCache.getInstance().getTotalCount(slotKey);
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

                        // The flag is set before the count test, so an item that passes still
                        // carries showLimited true, for example 2 shows against a maximum of 3.
                        bitmap.setShowLimited(true);

                        // Reaching the maximum drops the item with status 4; for example a maximum
                        // of 3 and 3 recorded shows returns with no loader.
                        if (count >= maxShowCount) {
                            // 已达到最大展示次数，不再加载
                            EventReporter4.sendStatusReport(bitmap.getReportInfo(), 4);
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

                            // 记录延迟超过阈值时打印警告
                            long l = System.currentTimeMillis() - s1;
                            if (l > 1711434612272L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // On success the report level is set to the per-type timeout in seconds rather than to a
        // group level.
        bitmap.getReportInfo().setLevel(createTimeoutSec);
        result.loader = bitmap;

        // 记录延迟超过阈值时打印警告
        long l = System.currentTimeMillis() - s1;
        if (l > 1711434612272L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries AdLoaderFactory, then AdLoaderFactory5, taking the first non-null loader; when both
     * return null it builds a PlaceholderAdLoader, so the result is never null and callers must
     * test for the placeholder type.
     */
    public static AdLoader createAdLoader(Context context, AdLoadController adapter, PositionConfigBean.PositionConfigItem item, AdEventListener listener, ContentItem callback, String adSpaceId) {
        // 记录性能分析开始时间
        long s1 = System.currentTimeMillis();

        // 1. 优先使用 AdLoaderFactory 创建
        AdLoader bitmap = AdLoaderFactory.create(context, adapter, item, listener, callback, adSpaceId);
        if (bitmap != null) {
            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        // 2. 再尝试 AdLoaderFactory5
        AdLoader loader = AdLoaderFactory5.createLoader(context, adapter, item, listener, callback, adSpaceId);
        if (loader != null) {
            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        // 3. 都无法创建时返回占位加载器
        bitmap = new PlaceholderAdLoader(context, adapter, item, listener, callback, adSpaceId);
        // 记录延迟超过阈值时打印警告
        long l = System.currentTimeMillis() - s1;
        if (l > 1711434612272L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /*      数据结构体       */
    public final static class LoadRequest {
        /**
         * Request fields are read directly with no null checks; loadAds and loadItem call methods
         * on adContext and positionConfig at once, so both must be set.
         */
        public String requestId;
        public boolean useBidding;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdPositionLoader2 adContext;
        public String positionKey;
        public ValueWrapper callback;
        public long timeoutMs;
    }

    /**
     * loader is non-null only when every check passed; message is left null on success and on the
     * blacklist path.
     */
    public final static class LoadResult {
        public AdLoader loader;      // 创建的广告加载器
        public boolean skipped;   // 是否被黑名单拦截
        public String message;   // 错误信息
    }

    /*
     * 平台过滤器
     */
    public static final class PlatformFilter {
        /**
         * The constructor is private, but loadAds and loadItem can still create instances because
         * the filter is nested in AdLoaderBuilder.
         */
        private PlatformFilter() {}

        /**
         * 检测平台是否被禁用
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem
                                          config) {
            // 记录性能分析开始时间
            long s1 = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getAdPlatform is dereferenced directly, so an item with no platform string throws
            // here.
            if (config.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 记录延迟超过阈值时打印警告
                long l = System.currentTimeMillis() - s1;
                if (l > 1711434612272L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 检测平台是否受限
         */
        public boolean isLimited(PositionConfigBean.PositionConfigItem
                                         config) {
            // 记录性能分析开始时间
            long s1 = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 检测平台是否被跳过
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem
                                         config) {
            // 记录性能分析开始时间
            long s1 = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            String adPlatform = config.getAdPlatform();
            config.getAdPositionType();

            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 记录延迟超过阈值时打印警告
                long l = System.currentTimeMillis() - s1;
                if (l > 1711434612272L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // 记录延迟超过阈值时打印警告
            long l = System.currentTimeMillis() - s1;
            if (l > 1711434612272L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

}
