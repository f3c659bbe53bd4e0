/*
 * Manages an ordered, doubly linked chain of ad loaders for one ad slot, with the slot's settings
 * copied once from an AppState at construction. Loaders are linked through their own prev/next and
 * owner-chain fields, while headLoader and lastLoader mark the two ends. appendToChain,
 * appendLoader and setHeadLoader add or promote loaders, and removeFromChain and detachLoader
 * unlink them, handing the work to the owning chain when the loader belongs elsewhere. Loaders are
 * ranked by priority, then weight, then order, both in compareLoaders and in selectBestLoader.
 * updatePrices turns a tag-to-price map into search results, pushes them into the loaders of a
 * level-0 chain and copies them up the parent chain. Registration and starting of loaders are
 * posted to the main thread and guarded by each loader's loadStarted flag, and link changes are
 * traced into logBuffer, which is reported when isChainValid finds a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Base class for a slot's loader chain. Subclasses supply the start, lookup, lifecycle and display
 * hooks declared abstract at the end, while this class keeps the list structure, ranking, price
 * distribution and cache refill logic. Chains can be stacked through parent, which must be of the
 * exact same runtime class.
 */
public abstract class LoaderChain {

    /**
     * Position-level configuration taken from state.getExtra(). The constructor dereferences it at
     * once for sourceKey, so it is non-null in any constructed chain. It serves loader lookup,
     * caching, bid results and price results, which are keyed by slotId.
     */
    public final AdPositionLoader2 adConfig;
    /**
     * Unlike the other identifiers, this field is not final. It is the key for bid and price
     * results stored in adConfig, so changing it after bids are recorded makes hasSuccessfulBid
     * and releaseLoader look at a different entry.
     */
    public String slotId;
    /**
     * Only a chain with level 0 pushes prices into each of its loaders in updatePrices.
     */
    public final int level;
    public final String adType;
    public final String unitId;

    /**
     * Position name read from adConfig. refreshLoaders caches a replaced loader under this key.
     */
    public final String sourceKey;

    /**
     * sendToAdapter reads this once into a local, and destroy sets it to null, after which error
     * callbacks are dropped.
     */
    @Nullable
    public AdEventListener listener;
    public final ContentItem reporter;
    public final Context context;
    /**
     * Passed to AdListenerHub.resolveResult for every priced tag in updatePrices.
     */
    private final int pricingMode;
    public AppState.Tally strategy;

    public int maxLoaders;

    public boolean initialized;
    public boolean enabled;
    /**
     * First argument of every AppLog call, built from adConfig's tag prefix at construction.
     */
    public String logPrefix;
    /**
     * Not assigned in this class. It is prepended to each AppLog message.
     */
    public String logTag;
    public List<AdLoader> loaderList;
    /**
     * First loader of the chain, or null when the chain is empty. isEmpty, the list walks and
     * indexOf all start here.
     */
    public AdLoader headLoader;
    /**
     * Last loader, where appendToChain attaches new loaders. It must be non-null whenever
     * headLoader is, or appendToChain fails.
     */
    public AdLoader lastLoader;

    public boolean preferred;
    /**
     * Accumulates a text trace of link, unlink and head changes. isChainValid sends its whole
     * content through EventReporter4 when it finds a loop, and nothing in this class empties it.
     */
    public StringBuffer logBuffer;
    public boolean cacheEnabled;
    public boolean autoRefresh;
    /**
     * May be null. It appears in price logs and in every search result built in updatePrices.
     */
    @Nullable
    public final String groupId;
    /**
     * Passed together with groupId to resolveResult in updatePrices.
     */
    public final int networkType;
    /**
     * Set to true by refreshLoaders when a cached loader is installed into an empty slot. The
     * priority-replacement path leaves it unchanged.
     */
    public boolean loaded;
    public boolean paused;

    public boolean biddingDone;
    public boolean destroyed;
    /**
     * Tag-to-result map built by the last updatePrices call, or null when that call got an empty
     * price map. The same map instance is also stored in every chain reached through parentObj.
     */
    public Map<String, AdListenerHub.SearchResult> loaderMap;

    public long timeoutMillis;
    /**
     * Enclosing chain of the same runtime class, set by setParent. destroy cascades to it, and
     * fallbackIfEmpty acts only when it is null.
     */
    public LoaderChain parent;
    /**
     * When true, registerLoader writes a bid record for each loader as it is registered.
     */
    public boolean reporting;

    /**
     * Copies every setting from the AppState getters, while parent, logTag and timeoutMillis keep
     * their default values until set later. state.getExtra() must return a non-null config,
     * because its position name is read immediately.
     */
    public LoaderChain(AppState state) {
        adConfig = state.getExtra();
        slotId = state.getLabel();
        level = state.getCount();
        adType = state.getKey();
        unitId = state.getDescription();
        sourceKey = adConfig.getPositionName();
        listener = state.getPolicy();
        reporter = state.getTarget();
        context = state.getContext();
        pricingMode = state.getRank();
        strategy = state.getHolder();
        maxLoaders = state.getPriority();
        initialized = false;
        logPrefix = adConfig.getTagPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaderList = new ArrayList<>();
        // Read from the global AdConfig3 flag once, so later changes to the flag do not reach an
        // existing chain.
        preferred = AdConfig3.getInstance().isFlagEnabled();
        logBuffer = new StringBuffer();
        cacheEnabled = state.isVisible();
        autoRefresh = state.isEnabled();
        groupId = state.getTitle();
        networkType = state.getSize();
        paused = false;
    }

    /**
     * Runs on the main thread via trackLoader. The loadStarted flag makes registration happen once
     * per loader, so a second post for the same loader returns early. prepareLoad runs before the
     * flag is set, and the onLoaderAdded hook runs after it, so a nested registration of the same
     * loader from inside the hook is ignored.
     */
    private void registerLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if(loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612255L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        this.onLoaderAdded(loader);
        // The bid record carries the loader's position id, session id, position type, source type
        // as text, source id, getEcpm value and ad id, stamped with the current time.
        if(this.reporting) {
            BidRecordCache.getInstance().recordBid(false, loader.getPositionInfo().getPositionId(), loader.getSessionId(), loader.getPositionInfo().getPositionType(), String.valueOf(loader.getSourceType()), loader.getPositionInfo().getSourceId(), loader.getEcpm(), loader.getAdId(), false, System.currentTimeMillis());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes a loader from whichever chain owns it, and a null loader is a no-op. When this chain
     * owns it, the list is searched from head first. A loader whose owner field points here but
     * which is no longer linked leaves the list unchanged, yet it is still released when
     * removeFlag is true. A loader owned by another chain is passed to that chain, and an unowned
     * loader that still has links is only traced.
     */
    private void unlinkLoader(AdLoader loader, boolean removeFlag) {
        long startTime = System.currentTimeMillis();
        if(loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LoaderChain ownerChain = loader.getOwnerChain();
        if(ownerChain == this) {
            AdLoader prevLoader;
            AdLoader nextLoader;
            AdLoader target = loader;
            AdLoader current = this.headLoader;
            // Only unlink the loader when it is actually part of this chain.
            for(; target != current; current = current.getNext()) {
                if(current == null) {
                    break;
                }
            }

            // The walk reached the tail without meeting the loader, so there is nothing to relink.
            if(current == null) {
                target = null;
            }

            if(target != null) {
                prevLoader = target.getPrev();
                nextLoader = target.getNext();
                // There are three cases. The head advances to its successor, the tail steps back
                // to its predecessor, which loses its next link, and a middle loader has its
                // neighbours joined directly.
                if(target == this.headLoader) {
                    this.headLoader = nextLoader;
                } else if(target == this.lastLoader) {
                    this.lastLoader = prevLoader;
                    if(prevLoader != null) {
                        prevLoader.setNext(null);
                    }
                } else {
                    if(prevLoader != null) {
                        prevLoader.setNext(nextLoader);
                    }

                    if(nextLoader != null) {
                        nextLoader.setPrev(prevLoader);
                    }
                }

                // The removed loader's own links are cleared so it no longer points into the
                // chain.
                target.setPrev(null);
                target.setNext(null);
            }

            // Release depends only on ownership, not on whether the search above found the loader.
            if(removeFlag) {
                loader.release();
            }
        } else if(ownerChain != null) {
            // The owning chain performs the unlink and release against its own head and tail.
            ownerChain.unlinkLoader(loader, removeFlag);
        } else if(loader.getPrev() != null || loader.getNext() != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread via loadInBackground. It shares registerLoader's loadStarted guard,
     * so a loader already registered or started is not started again, and through this path the
     * subclass startLoader hook runs at most once per loader.
     */
    private void startLoaderInBackground(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if(loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612255L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        this.startLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders loaders by priority, then weight, then order, each ascending, so the higher-ranked
     * loader compares greater. Two non-null loaders never give 0: when priority, weight and order
     * are all equal, the result is -1 in either argument order. For example, priorities 3 and 3
     * with weights 2 and 5 give -1, because the second weight is larger.
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        // A null first and non-null second returns -1, a non-null first and null second returns 1,
        // and two nulls return 0.
        if(first == null || second == null) {
            if(first == null || second != null) {
                if(first != null || second == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1711434612254L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return 0;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612254L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
        }

        if(first.getPriority() == second.getPriority()) {
            if(first.getWeight() == second.getWeight()) {
                if(first.getOrder() > second.getOrder()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1711434612254L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return 1;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612254L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            }
            if(first.getWeight() > second.getWeight()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612254L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }
        if(first.getPriority() > second.getPriority()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    /**
     * Forwards an error record to the listener. The field is copied to a local first, so the null
     * check and the call see the same reference even if destroy clears the field in between.
     */
    public void sendToAdapter(DataRecord errorInfo) {
        long startTime = System.currentTimeMillis();
        AdEventListener currentListener = this.listener;
        if(currentListener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612255L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        currentListener.onAdError(errorInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Skips finished loaders and returns the first unfinished one. It returns null when the chain
     * is empty or every loader has finished.
     */
    public AdLoader findFirstUsable() {
        long startTime = System.currentTimeMillis();
        AdLoader node = this.headLoader;
        while(node != null && node.finished) {
            node = node.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return node;
    }

    /**
     * Builds an error record with code 515 and delivers it to the listener first, whether or not a
     * loader is given. With a loader, the same code is also reported through EventReporter4, along
     * with the loader's position info and the config's statistics info.
     */
    public void reportEvent(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        DataRecord errorInfo = new DataRecord();
        errorInfo.setCode(515);
        errorInfo.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sendToAdapter(errorInfo);
        if(loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612255L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            AdPositionInfo positionInfo = loader.getPositionInfo();
            AdPositionLoader2 config = this.adConfig;
            EventReporter4.reportEvent(positionInfo, config != null ? config.getStatInfo() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612255L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Looks up a loader in adConfig by instance id and layer index, scoped to this chain's slotId.
     */
    public AdLoader findLoaderFor(String instanceId, int layerIndex) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.adConfig.getLoader(instanceId, this.slotId, layerIndex);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Converts a tag-to-price map into search results. The first pass skips negative prices and
     * finds the highest price, the tag holding it and the average of the rest. An extra entry
     * holding that average is then added to priceMap itself, so the caller's map must accept put
     * and is changed. The second pass resolves one result per entry, and the results are stored in
     * loaderMap, on adConfig under slotId and on every chain from parentObj upward.
     */
    public void updatePrices(Map<String, Double> priceMap, LoaderChain parentObj) {
        long startTime = System.currentTimeMillis();
        // Starts as a fixed default key and stays so when no valid price is above 0.
        String chargeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPositionLoader2.AdActions priceFilter = new AdPositionLoader2.AdActions(this.adConfig);
        double upperBound;
        AdListenerHub.SearchResult defaultSearchResult;
        double avgCpm;
        Map<String, AdListenerHub.SearchResult> destLoaderMap;
        // An empty map skips both passes. The maximum and average are 0, loaderMap becomes null
        // and a default result is built below.
        if(priceMap.size() > 0) {
            destLoaderMap = new HashMap<>();
            upperBound = 0.0D;
            double offset = 0.0D;
            int validCount = 0;

            for(Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double price = entry.getValue().doubleValue();
                String tagName = entry.getKey();
                // Negative prices count toward neither the maximum, the sum nor validCount, but
                // they still get a result in the second pass. For example, a=2.0, b=-1.0 and c=4.0
                // give validCount 2, maximum 4.0 with chargeKey c, and sum 6.0.
                if (price < 0.0d) continue;
                validCount++;
                // The comparison is strict, so among tags sharing the top price, the first one met
                // in the map's iteration order keeps chargeKey.
                if(upperBound < price) {
                    chargeKey = tagName;
                    upperBound = price;
                }

                offset += price;
            }

            // A positive sum implies at least one valid price, so the division never sees a zero
            // count, and the example gives 6.0 / 2 = 3.0. When every price is zero or negative,
            // the average is 0.
            if(offset > 0.0D) {
                avgCpm = offset / validCount;
            } else {
                avgCpm = 0.0D;
            }

            // The second pass iterates this added average entry like any other tag.
            priceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgCpm);
            defaultSearchResult = null;
            for(Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String tagName = entry.getKey();
                String displayName;
                // For the special key only the display name used in logs changes, and the map key
                // stays tagName.
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tagName)) {
                    displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayName = tagName;
                }

                AdListenerHub.SearchResult result;
                // Without a parent chain nothing is resolved, and every tag maps to null.
                if(parentObj != null) {
                    double cpmValue = entry.getValue().doubleValue();
                    boolean logFlag;
                    // A negative price falls back to the highest valid price.
                    if(cpmValue < 0.0D) {
                        logFlag = true;
                        cpmValue = upperBound;
                    } else {
                        logFlag = false;
                    }

                    AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = AdListenerHub.resolveResult(this.networkType, this.groupId, this.pricingMode, cpmValue, tagName);
                    // Holds the first result seen, and is replaced by the result for chargeKey
                    // when that tag is iterated. A null value is replaced by the next tag's
                    // result.
                    if(defaultSearchResult == null || tagName.equals(chargeKey)) {
                        defaultSearchResult = result;
                    }

                    // A null result is logged as a warning and stored as null in the map, and it
                    // makes AdConfig3 request a source load for the parent's ad type.
                    if(result == null) {
                        AppLog.warn(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfig3.getInstance().requestSourceLoad(parentObj.getAdType());
                    } else {
                        // Every resolved result carries the same summary: lowerBound gets the
                        // maximum price, upperBound the average and hint the top-priced tag, which
                        // in the example are 4.0, 3.0 and c.
                        result.lowerBound = upperBound;
                        result.upperBound = avgCpm;
                        result.hint = chargeKey;
                        // Only fallback-priced results get their label set to chargeKey, so in the
                        // example b's result is labelled c.
                        if(logFlag) {
                            result.label = chargeKey;
                        }

                        AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.describe());
                        // Only resolved results are added to the price filter built from adConfig.
                        priceFilter.addListener(result);
                    }
                } else {
                    result = null;
                }

                // Each tag, including the average entry, is stored even when its result is null.
                destLoaderMap.put(tagName, result);
            }

            // A level-0 chain gives every one of its loaders a result keyed by the loader's source
            // key. A loader without a non-null mapped result gets a fresh one built from groupId,
            // the maximum, the average and chargeKey.
            if(this.level == 0) {
                for(AdLoader candidate = this.headLoader; candidate != null; candidate = candidate.getNext()) {
                    AdListenerHub.SearchResult candidateResult = destLoaderMap.get(candidate.getSourceConfig().getSourceKey());
                    if(candidateResult == null) {
                        candidateResult = AdListenerHub.SearchResult.create(this.groupId, upperBound, avgCpm, chargeKey);
                    }

                    candidate.applyPrice(candidateResult, null);
                }
            }
        } else {
            avgCpm = 0.0D;
            defaultSearchResult = null;
            destLoaderMap = null;
            upperBound = 0.0D;
        }

        // Assigned on both branches, so an empty price map clears any earlier map.
        this.loaderMap = destLoaderMap;
        // Falls back to a fresh result from the summary values, which for an empty map are all
        // zero with the default key.
        if(defaultSearchResult == null) {
            defaultSearchResult = AdListenerHub.SearchResult.create(this.groupId, upperBound, avgCpm, chargeKey);
        }

        if(this.getAdConfig() != null) {
            this.getAdConfig().setPriceResult(this.slotId, defaultSearchResult);
        }

        // Every chain from parentObj up the parent links shares the same map. The AbstractAdSlot
        // check runs after stepping to the next parent, so parentObj itself never gets
        // defaultSearchResult; only its ancestors do.
        LoaderChain currentObj = parentObj;
        while(currentObj != null) {
            currentObj.loaderMap = destLoaderMap;
            currentObj = currentObj.parent;
            if(currentObj instanceof AbstractAdSlot) {
                ((AbstractAdSlot)currentObj).adLoader = defaultSearchResult;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Delegates single-loader selection to AdSelector with this chain's ad type and config,
     * passing prevLoader and includeRetry through unchanged.
     */
    public AdLoader selectLoader(AdLoader prevLoader, boolean includeRetry) {
        long startTime = System.currentTimeMillis();
        AdLoader sel = AdSelector.chooseAdDefault(this.adType, this.adConfig, prevLoader, includeRetry);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sel;
    }

    public int getPricingMode() {
        long startTime = System.currentTimeMillis();
        int pm = this.pricingMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pm;
    }

    /**
     * Moves or inserts a loader at the head of this chain. A loader that is already head is left
     * alone apart from the trace. Otherwise it is first unlinked without release, from this chain
     * or its owning chain, then placed in front of the current head, and when the old head has no
     * successor, it becomes lastLoader. An empty chain makes the loader both head and tail. Its
     * index is recomputed afterwards and is 0.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(loader == this.headLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeFromChain(loader, false);
            if(this.headLoader != null) {
                this.headLoader.setPrev(loader);
                loader.setNext(this.headLoader);
                if(this.headLoader.getNext() == null) {
                    this.lastLoader = this.headLoader;
                }
            } else {
                loader.setPrev(null);
                loader.setNext(null);
                this.lastLoader = loader;
            }

            this.headLoader = loader;
            loader.setOwnerChain(this);
            loader.setIndex(this.indexOf(loader));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Delegates to the loader's own validity check, so the loader must be non-null.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean validFlag = loader.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return validFlag;
    }

    /**
     * True only when adConfig holds a bid result for this slotId.
     */
    public boolean hasSuccessfulBid() {
        long startTime = System.currentTimeMillis();
        boolean flag = this.getAdConfig() != null && this.getAdConfig().hasBidResult(this.slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * Only a root chain, one without a parent, calls onEmpty, and only when isChainValid passes.
     * That check also cuts any loop it finds before onEmpty runs.
     */
    public void fallbackIfEmpty() {
        long startTime = System.currentTimeMillis();
        if(this.parent == null) {
            if(this.isChainValid()) {
                AppLog.debug(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.onEmpty();
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean paused = this.paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return paused;
    }

    /**
     * Compares by identity with the subclass's findLoader(false) result, and returns false when
     * that result is null.
     */
    public boolean isFirst(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader firstLoader = this.findLoader(false);
        if(firstLoader != null && firstLoader == loader) {
            result = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * True when every loader has finished without success, including the empty chain. For example,
     * A finished and failed followed by B finished and succeeded gives false at B, and A finished
     * and failed followed by B unfinished also gives false at B.
     */
    public boolean allLoadersFinished() {
        long startTime = System.currentTimeMillis();
        AdLoader cur = this.headLoader;
        while(cur != null) {
            if(!cur.finished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612255L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            if(cur.succeeded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612255L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            cur = cur.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        long startTime = System.currentTimeMillis();
        this.timeoutMillis = timeoutMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Multi-loader variant of selectLoader. The final false is passed to AdSelector.chooseAds
     * unchanged.
     */
    public AdLoader[] selectLoaders(AdLoader prevLoader, boolean includeRetry) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = AdSelector.chooseAds(this.adType, this.adConfig, prevLoader, includeRetry, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean flag = this.loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * Makes the loader both head and tail of this chain without touching any other loader's links.
     * Loaders previously linked here drop out of this chain's view but keep their pointers.
     * Ownership is claimed only for an unowned loader, so a loader owned by another chain keeps
     * that owner. For an unowned loader, detachLoader goes through unlinkLoader's unowned branch,
     * which only traces and does not release.
     */
    public void setHeadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.headLoader = loader;
        this.lastLoader = loader;
        if(loader.getOwnerChain() == null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.detachLoader(loader);
            // Head and tail are assigned again after detachLoader, so they point at the loader
            // whatever the unlink did.
            this.headLoader = loader;
            this.lastLoader = loader;
            loader.setOwnerChain(this);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public LoaderChain getParent() {
        long startTime = System.currentTimeMillis();
        LoaderChain result = this.parent;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        long timeout = this.timeoutMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timeout;
    }

    /**
     * Tells whether every loader ahead of the given one, walking from head, has finished and has
     * either failed or been used. The walk stops early, returning true, at the end of the list or
     * at a loader with a higher order than the target. cur is dereferenced before any null check,
     * so the chain must not be empty unless loader is null. For example, with A finished and
     * failed, then B unfinished with order 2, and a target with order 3, A passes and B fails the
     * finished test, so the result is false.
     */
    public boolean isLoaderReachable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader cur = this.headLoader;
        while(cur != loader) {
            if(!cur.finished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612254L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            if(cur.succeeded && !cur.used) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612254L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            cur = cur.getNext();
            if(cur == null || cur.getOrder() > loader.getOrder()) {
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String r = this.adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Counts loaders by following next links from head, giving 0 for an empty chain.
     */
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdLoader cur = this.headLoader;
        while(cur != null) {
            ++count;
            cur = cur.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Appends the source type of each loader from cur up to and including target, or to the end of
     * the list when target is not met.
     */
    public void logLoaderRange(AdLoader cur, AdLoader target) {
        long startTime = System.currentTimeMillis();

        while(cur != null) {
            this.logBuffer.append(cur.getSourceType());
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(cur == target) {
                break;
            }

            cur = cur.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass lookup with shouldAdvance true, as opposed to the false used by isFirst.
     */
    public AdLoader getFirstLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader first = this.findLoader(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return first;
    }

    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean flag = this.initialized;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * Unlinks the loader and releases it when this chain or its owning chain owns it.
     */
    public void detachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.removeFromChain(loader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Removes the bid result stored in adConfig under slotId.
     */
    public void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.getAdConfig().removeBidResult(this.slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Walks the chain and returns false at the first loader whose isValid check fails. Repeats are
     * detected through HashSet membership, so they rely on the loader's equals and hashCode. After
     * a repeat is handled, the walk stops and the result is still true.
     */
    public boolean isChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader cur = this.headLoader;
        Set<AdLoader> set = new HashSet<>();
        while(cur != null) {
            if(!this.isLoaderValid(cur)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612255L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            // A loader seen twice means the chain loops; cut it and report.
            if(set.contains(cur)) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.logLoaderRange(this.headLoader, cur);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader prev = cur.getPrev();
                if(prev != null) {
                    prev.setNext(null);
                }

                EventReporter4.reportIntAndString(1, this.logBuffer.toString());
                break;
            }

            set.add(cur);
            cur = cur.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Drops the head, cancelling it first when callReset is true. lastLoader and the old head's
     * links are left as they are.
     */
    public void releaseHead(boolean callReset) {
        long startTime = System.currentTimeMillis();
        if(this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if(callReset){
                this.headLoader.cancel();
            }

            this.headLoader = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Posts the start to the main thread and returns at once. Because startLoaderInBackground
     * checks loadStarted, several posts for the same loader start it only once.
     */
    public void loadInBackground(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() -> this.startLoaderInBackground(loader), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void addObserver(Observer obj) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int currentLevel = this.level;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentLevel;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String slotId = this.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slotId;
    }

    /**
     * Gives the loader's zero-based position counted from head, or -1 for an empty chain. A loader
     * missing from a non-empty chain yields the chain length: for [A, B], indexOf(C) walks off the
     * end and returns 2.
     */
    public int indexOf(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader cur = this.headLoader;
        int idx = 0;
        if(cur == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        } else {
            while(true) {
                if(cur != null && cur != loader) {
                    ++idx;
                    cur = cur.getNext();
                    continue;
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612254L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return idx;
            }
        }
    }

    /**
     * Tries to fill or upgrade this chain's head from the ad caches, and returns true only when a
     * new head was installed. With caching disabled, it returns false at once. The tertiary
     * factory is asked first, and if its loader belongs to this same config, nothing changes.
     * Otherwise an empty chain takes the factory's found loader, and a chain whose current loader
     * has lower priority than the created candidate swaps it out. When the tertiary factory yields
     * nothing, an empty chain may take a cached loader for the fallback position from the
     * secondary factory, if the bottom pool allows the position.
     */
    public boolean refreshLoaders(AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader candidate;
        if(this.adConfig != null) {
            if(!this.adConfig.isCacheEnabled()) {
                AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434612255L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // The created candidate is used only for the ownership and priority checks. The loader
            // actually installed comes from the separate findLoader call, and a null from that
            // call leaves the chain unchanged.
            candidate = AdCache.getTertiaryFactory().createLoader(this.adConfig.getLoadCount(), this.adConfig.getPositionId(), this.adConfig.getSubType(), false);
            if(candidate != null) {
                if(candidate.getPositionLoader() == this.adConfig) {
                    AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(currentLoader == null) {
                        candidate = AdCache.getTertiaryFactory().findLoader(this.adConfig.getLoadCount(), this.adConfig.getPositionId(), this.adConfig.getSubType());
                        if(candidate != null) {
                            AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.setHeadLoader(candidate);
                            this.loaded = true;
                            long elapsed = System.currentTimeMillis() - startTime;
                            if(elapsed > 1711434612255L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return true;
                        }
                    } else if(currentLoader.getPriority() < candidate.getPriority()) {
                        AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        candidate = AdCache.getTertiaryFactory().findLoader(this.adConfig.getLoadCount(), this.adConfig.getPositionId(), this.adConfig.getSubType());
                        if(candidate != null) {
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.detachLoader(currentLoader);
                            this.recordLoader(this.sourceKey, currentLoader);
                            if(currentLoader.getPositionLoader() != null) {
                                currentLoader.getPositionLoader().recycleLoader(currentLoader.getCacheKey(), currentLoader);
                            }

                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.setHeadLoader(candidate);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if(elapsed > 1711434612255L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return true;
                        }
                    }
                }
            } else {
                AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The bottom-pool check runs even when a current loader exists. It only gates the
                // empty-chain refill; when the position is refused, it also produces a debug log.
                boolean allowed = BottomAdPoolManager.getInstance().isAdAllowed(this.adConfig.getPositionId(), PositionConfigCache.getPositionConfig(this.adConfig.getPositionId()));
                if(currentLoader == null && allowed) {
                    AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    candidate = AdCache.getSecondaryFactory().getCachedLoader(this.adConfig.getFallbackPositionId());
                    if(candidate != null) {
                        AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getCodeId());
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.setHeadLoader(candidate);
                        this.loaded = true;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1711434612255L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }
                } else if(!allowed) {
                    AppLog.debug(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adConfig.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Returns the highest-ranked loader among those marked succeeded, or null for a null or empty
     * list or when none succeeded. The ranking matches compareLoaders, and on a full tie the
     * earlier list entry stays. For example, succeeded loaders with (priority, weight, order) of
     * (2,1,5), (2,3,1) and (1,9,9) give (2,3,1), since equal priority is broken by the larger
     * weight.
     */
    public AdLoader selectBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        if(loaders != null && loaders.size() != 0) {
            // Among succeeded loaders, prefer higher priority, then weight, then order.
            for(AdLoader candidate : loaders) {
                if(candidate.succeeded && (best == null || best.getPriority() < candidate.getPriority() || best.getPriority()
                        == candidate.getPriority() && (best.getWeight() < candidate.getWeight()
                        || best.getWeight() == candidate.getWeight() && best.getOrder() < candidate.getOrder()))) {
                    best = candidate;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612255L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return best;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612255L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Stores the loader in adConfig's cache under the given id.
     */
    public void recordLoader(String instanceId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.adConfig.cacheLoader(instanceId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Traces the loader's source type and order, then unlinks it, releasing it when asked. The
     * loader must be non-null, because the trace reads it before unlinkLoader's null check.
     */
    public void removeFromChain(AdLoader loader, boolean releaseLoader) {
        long startTime = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.unlinkLoader(loader, releaseLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Links the loader after the current tail and makes it the new tail, owned by this chain. Only
     * the loader's prev link is set here and its next link is left as it was, so it must arrive
     * unlinked. Its index is found by walking from head, so each append costs time proportional to
     * the chain length.
     */
    public void appendToChain(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(this.headLoader == null) {
            this.headLoader = loader;
        } else {
            this.lastLoader.setNext(loader);
            loader.setPrev(this.lastLoader);
        }

        this.lastLoader = loader;
        loader.setOwnerChain(this);
        loader.setIndex(this.indexOf(loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isBiddingDone() {
        long startTime = System.currentTimeMillis();
        boolean done = this.biddingDone;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return done;
    }

    /**
     * Delegates to adConfig.selectBestLoader with both flags unchanged.
     */
    public AdLoader findLoaderWithFlags(boolean preferOnline, boolean preferCache) {
        long startTime = System.currentTimeMillis();
        AdLoader result = this.adConfig.selectBestLoader(preferOnline, preferCache);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean empty = this.headLoader == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return empty;
    }

    /**
     * Accepts only a chain of exactly the same runtime class, so a subclass and its superclass do
     * not match. Any other class throws IllegalArgumentException and leaves parent unchanged, and
     * a null argument fails on getClass with a NullPointerException.
     */
    public void setParent(LoaderChain targetChain) {
        long startTime = System.currentTimeMillis();
        if(targetChain.getClass() != this.getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw e;
        } else {
            this.parent = targetChain;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711434612254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Posts registerLoader to the main thread and returns at once. The loadStarted guard there
     * makes repeated calls register the loader only once.
     */
    public void trackLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() -> this.registerLoader(loader), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isReporting() {
        long startTime = System.currentTimeMillis();
        boolean flag = this.reporting;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * Marks the chain destroyed and drops the listener so later errors are not delivered, then
     * repeats the same on each ancestor through parent. Loaders in the chain are not cancelled or
     * released here.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        this.destroyed = true;
        this.listener = null;
        LoaderChain parentChain = this.parent;
        if(parentChain != null) {
            parentChain.destroy();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public AdPositionLoader2 getAdConfig() {
        long startTime = System.currentTimeMillis();
        AdPositionLoader2 config = this.adConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * Calls findLoaderWithFlags with its argument as the first flag and false as the second.
     */
    public AdLoader findLoaderNoFallback(boolean preferCache) {
        long startTime = System.currentTimeMillis();
        AdLoader result = findLoaderWithFlags(preferCache, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns null in this class.
     */
    public LoaderPair getMetrics() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434612255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Subclass hook that actually starts a loader. startLoaderInBackground calls it after
     * preparing the loader and setting loadStarted.
     */
    public abstract void startLoader(AdLoader loaderNode);

    /**
     * Subclass lookup: isFirst calls it with false, and getFirstLoader with true.
     */
    public abstract AdLoader findLoader(boolean shouldAdvance);

    public abstract void onStart();

    public abstract void onFinish();

    /**
     * Called by fallbackIfEmpty for a root chain whose loaders all pass validation.
     */
    public abstract void onEmpty();

    public abstract boolean canLoad();

    public abstract void showAd(Activity activityContext, int transitionType);

    /**
     * Called by registerLoader once per loader, after prepareLoad and after loadStarted is set.
     */
    public abstract void onLoaderAdded(AdLoader loaderNode);
}
