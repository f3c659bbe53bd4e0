/*
 * Tracks one ad position's load request in a single mutable RequestRecord, filling it from
 * position configuration, loader chains and ad responses, and handing it to EventReporter4 at
 * three points: reportRecord from finishWithToken, reportRequest from loadAd and
 * reportDetailedEvent from commitAd. Two AtomicBooleans, loaded and loading, decide which steps
 * run: recordStart calls ensureReady, which may assign a request id through markLoaded and then
 * runs loadAd. onAdResponse and loadFallback end in processResult, which clears both flags and
 * commits unless it claims a bound Options. Several entry points act only once the global AdConfig
 * has Flag15 set, which reportResult does after the app is initialized. The record's content type
 * holds the request id, and while it is null the loading and response steps only log. Every method
 * wraps its body in the same wall-clock timing block.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController4 {

    /**
     * Passed as the state argument of reportResult; with this value reportResult only sets the
     * config flag.
     */
    public static final int RESULT_FAILURE = 0;

    /**
     * With this state, and no request id yet, reportResult also calls finishWithToken.
     */
    public static final int RESULT_SUCCESS = 1;

    /**
     * Tag used by every AppLog call in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Copied into the record's endpoint URL by the constructor and bindPosition, and included in
     * getStartTime's log line.
     */
    private final String positionKey;

    /**
     * The one record for this position; every step mutates it in place and the same instance is
     * passed to EventReporter4 and returned by getRecord.
     */
    private final RequestRecord record;

    /**
     * Set true by markLoaded and false by processResult; loadAd's compareAndSet lets it call
     * markLoaded only while this is false.
     */
    private final AtomicBoolean loaded;

    /**
     * Set true by loadAd only after its guards pass, and cleared by processResult; ensureReady
     * does nothing only when both this and loaded are true.
     */
    private final AtomicBoolean loading;

    /**
     * Null until the first recordStart call that passes the Flag15 gate, and nulled again by
     * reset; getStartTime falls back to the current uptime while it is null.
     */
    private Long startUptime;

    /**
     * The record starts with the position key as its endpoint URL, and both flags start false, so
     * the first allowed recordStart assigns an id and loads.
     */
    public AdLoadController4(String positionKey) {
        this.positionKey = positionKey;
        this.record = new RequestRecord();
        this.record.setEndpointUrl(this.positionKey);
        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Each call replaces the request id with a newly generated one, even when an id already
     * exists, and then sets loaded; it is reached from ensureReady, loadAd and finishWithToken.
     */
    private void markLoaded() {
        long startTime = System.currentTimeMillis();
        record.setContentType(IdUtils.generateUniqueId());
        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getContentType());
        loaded.set(true);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after a response or fallback has been written into the record, and decides whether the
     * record is committed now or held back for a bound Options.
     */
    private void processResult(AdPositionLoader2 adPositionLoader) {
        long startTime = System.currentTimeMillis();
        boolean reported = false;
        // Only an error count of exactly 500 with a non-empty binding id (the summary text from
        // bindPosition) can claim an Options; loadFallback sets the count to 200, so calls from
        // there always commit.
        if (record.getErrorCount() == 500) {
            String bindingId = record.getSummaryText();
            if (!TextUtils.isEmpty(bindingId)) {
                Options options = adPositionLoader.getOptions(bindingId);
                // An Options already running is left alone, and the record is then committed as
                // usual.
                if (!options.isRunning()) {
                    options.markRunning(true);
                    reported = true;
                }
            }
        }
        // The result code is stored in the group id on both branches, before the commit decision.
        int adStatus = computeResultCode(adPositionLoader.getLoaderChain());
        record.setGroupId(adStatus);
        // Clearing both flags first means the next recordStart sees loaded as false and assigns a
        // fresh request id before loading again.
        if (!reported) {
            loading.set(false);
            loaded.set(false);
            commitAd(adPositionLoader.getLoaderChain());
        } else {
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores computeAdStatus for the chain as the priority level and sends the whole record with
     * reportDetailedEvent; reached from processResult and startWithAd.
     */
    private void commitAd(LoaderChain currentAdLoaderChain) {
        long startTime = System.currentTimeMillis();
        int adStatus = computeAdStatus(currentAdLoaderChain);
        record.setPriorityLevel(adStatus);
        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter4.reportDetailedEvent(record);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and delegates to loadAd; ensureReady is its only caller.
     */
    private void startLoad(AdPositionLoader2 adPositionLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(adPositionLoader);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses between a fresh id plus load, a load only, or nothing, based on a snapshot of the
     * two flags.
     */
    private void ensureReady(AdPositionLoader2 adPositionLoader) {
        long startTime = System.currentTimeMillis();
        final boolean isLoaded = loaded.get();
        final boolean isLoading = loading.get();
        // With loaded false a new id is assigned and loadAd runs; with loaded true and loading
        // false only loadAd runs; with both true nothing happens.
        if (!isLoaded || !isLoading) {
            if (!isLoaded) {
                AppLog.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoaded();
            } else {
                AppLog.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startLoad(adPositionLoader);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the content title, or null when no content is given; finishWithToken ignores a null
     * or empty value.
     */
    private String extractToken(ContentItem adContent) {
        long startTime = System.currentTimeMillis();
        String result = adContent != null ? adContent.getTitle() : null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks from the given chain up through its parents and returns a level or one of the codes 0,
     * -1 or -2; loadAd stores the result as the attempt number and processResult as the group id.
     */
    private int computeResultCode(LoaderChain currentAdLoaderChain) {
        long startTime = System.currentTimeMillis();
        AppLog.verbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        final int errorCode = -1;
        final int resultCode;

        // A null chain gives -1 without any walk.
        if (currentAdLoaderChain == null) {
            AppLog.verbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultCode = errorCode;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1711434612327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultCode;
        }

        // The original argument is kept so the paused test below always checks the chain passed
        // in, not the node reached after unwrapping or climbing.
        LoaderChain requestChain = currentAdLoaderChain;
        currentAdLoaderChain = unwrapAd(currentAdLoaderChain);
        // unwrapAd can return null for a level-0 scheduler with no next chain, which gives -2.
        if (currentAdLoaderChain == null) {
            AppLog.verbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultCode = -2;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1711434612327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultCode;
        }

        // returned when the chain runs out without a decision
        int fallbackCode = errorCode;
        // Stays -2 when the walk stops at a loaded node or at a parentless node that is not
        // reporting.
        int computedCode = -2;
        while (true) {
            AppLog.verbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoaderChain.getLevel());
            boolean isFinished = currentAdLoaderChain.isLoaded();
            boolean isMerged = currentAdLoaderChain.isReporting();
            // A loaded node ends the walk without changing the code, so it yields -2.
            if (isFinished) {
                AppLog.verbose(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoaderChain.getLevel());
                break;
            }
            // A reporting node is skipped by moving to its parent; when it has none, the chain
            // becomes null and the check at the end of the loop returns the fallback, now -2.
            if (isMerged) {
                if (currentAdLoaderChain.getParent() == null) {
                    AppLog.debug(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackCode = -2;
                }
                currentAdLoaderChain = currentAdLoaderChain.getParent();
            } else {
                boolean negativeChain = !currentAdLoaderChain.isChainValid();
                // An empty node gives 0 when the original chain is paused or the node itself is an
                // AdPositionLoader.
                if (currentAdLoaderChain.isEmpty()
                        && (requestChain.isPaused()
                        || currentAdLoaderChain instanceof AdPositionLoader)) {
                    computedCode = 0;
                    AppLog.verbose(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + computedCode);
                    break;
                }
                // For an invalid node that is not paused the node's own level is returned, e.g.
                // level 3 gives 3; a paused one gives the level of its first usable loader, or -2
                // when there is none.
                if (negativeChain) {
                    if (!currentAdLoaderChain.isPaused()) {
                        computedCode = currentAdLoaderChain.getLevel();
                        AppLog.verbose(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + computedCode);
                        break;
                    }

                    AdLoader adLoader = currentAdLoaderChain.findFirstUsable();
                    if (adLoader != null) {
                        computedCode = adLoader.getLevel();
                    }
                    AppLog.verbose(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + computedCode);
                    break;
                }
                // A parentless node that is neither empty under those conditions nor invalid stops
                // the walk with -2.
                if (currentAdLoaderChain.getParent() == null) {
                    AppLog.debug(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                currentAdLoaderChain = currentAdLoaderChain.getParent();
            }
            // A null chain can be reached only through the reporting branch above, so the fallback
            // copied here is the -2 set there.
            if (currentAdLoaderChain == null) {
                computedCode = fallbackCode;
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return computedCode;
    }

    /**
     * Sets Flag15 only when a config exists and AppInitializer2 reports it is initialized; that
     * flag opens the gate checked by onAdResponse, loadFallback, recordStart and finishWithToken.
     */
    private void reportResult(int state, String title) {
        long startTime = System.currentTimeMillis();
        AdConfig adConfig = AppInitializer2.getAppConfig();
        boolean isPublic = adConfig == null || !AppInitializer2.isInitialized();
        if (!isPublic) {
            adConfig.setFlag15(true);
            // A success without a request id creates one through finishWithToken, which sees the
            // flag just set, marks loaded and reports the record.
            if (state == RESULT_SUCCESS) {
                if (TextUtils.isEmpty(record.getContentType())) {
                    finishWithToken(title);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a chain at level 0 that is an AdLoadScheduler is replaced, by its next chain, which may
     * be null; the argument must not be null, and both callers check this first.
     */
    private LoaderChain unwrapAd(LoaderChain adLoaderChain) {
        long startTime = System.currentTimeMillis();
        LoaderChain result = adLoaderChain;
        if (result.getLevel() == 0 && result instanceof AdLoadScheduler) {
            result = ((AdLoadScheduler) result).getNextChain();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the given value as the record's expiry millis; reset sets it back to 0.
     */
    public void setUptime(long startTime) {
        long methodStartTime = System.currentTimeMillis();
        record.setExpiryMillis(startTime);
        long methodEndTime = System.currentTimeMillis();
        long costTime = methodEndTime - methodStartTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes an ad response into the record and hands it to processResult once an id exists and
     * Flag15 is set.
     */
    public void onAdResponse(AdPositionLoader2 adPositionLoader, AdLoader adLoader, DataRecord ad) {
        long startTime = System.currentTimeMillis();
        // A response with code 701 is dropped before any state is touched.
        if (ad != null && ad.getCode() == 701) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without a request id the response is only logged; it needs loadAd or finishWithToken to
        // have assigned one first.
        if (record.getContentType() == null) {
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdConfig adConfig = AppInitializer2.getAppConfig();
            boolean allowed = !adConfig.isFlag15();
            if (allowed) {
                AppLog.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Ratios come from the loader's report only when a loader is given, otherwise the
                // values already in the record stay.
                if (adLoader != null) {
                    record.setScoreValue(adLoader.getAdReport().getRatio2());
                    record.setRatioValue(adLoader.getAdReport().getRatio3());
                }
                // Unlike loadFallback, a real response marks the record not visible and takes its
                // code and label from the response.
                record.setVisibleFlag(false);
                if (ad != null) {
                    record.applyHttpStatus(ad.getCode());
                    record.setHostName(ad.getLabel());
                }
                AppLog.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                processResult(adPositionLoader);
            }
        }
        long endTime2 = System.currentTimeMillis();
        long costTime2 = endTime2 - startTime;
        if (costTime2 > 1711434612327L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id written by markLoaded, or null before the first one.
     */
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String result = record.getContentType();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records a fallback outcome with fixed values and passes it to processResult under the same
     * id and Flag15 checks as onAdResponse.
     */
    public void loadFallback(AdPositionLoader2 adPositionLoader, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (record.getContentType() == null) {
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdConfig adConfig = AppInitializer2.getAppConfig();
            boolean allowed = !adConfig.isFlag15();
            if (allowed) {
                AppLog.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (adLoader != null) {
                    record.setScoreValue(adLoader.getAdReport().getRatio2());
                    record.setRatioValue(adLoader.getAdReport().getRatio3());
                }
                // Visible true, response level 0, error count 200 and an empty host name mark the
                // fallback; the count of 200 keeps processResult from claiming an Options.
                record.setVisibleFlag(true);
                record.setResponseLevel(0);
                record.setErrorCount(200);
                record.setHostName("");
                AppLog.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                processResult(adPositionLoader);
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores per-request fields for reuse and clears startUptime, so the next allowed
     * recordStart records a new start; the flags and the request id are not touched.
     */
    public void reset() {
        long methodStartTime = System.currentTimeMillis();
        this.record.setExpiryMillis(0L);
        this.startUptime = null;
        this.record.setStatusCode(2);
        this.record.setActiveFlag(null);
        // A null deadline lets the next loadAd set it again from the current uptime.
        this.record.setDeadlineMillis(null);
        this.record.setGroupId(-1);
        this.record.setScoreValue(0.0);
        this.record.setRatioValue(0.0);
        this.record.setWeightValue(-1.0);
        this.record.setOwnerName("");
        this.record.setMessageText("");
        this.record.setPageIndex(0);
        long methodEndTime = System.currentTimeMillis();
        long costTime = methodEndTime - methodStartTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position configuration into the record and stores adPosBind as the summary text,
     * which processResult later uses as the binding id.
     */
    public void bindPosition(PositionConfigBean conf, String adPosBind) {
        long methodStartTime = System.currentTimeMillis();
        this.record.setEndpointUrl(this.positionKey);
        this.record.setPrimaryLabel(conf.getAdPosName());
        this.record.setVersionNumber(conf.getAdPositionType());
        this.record.setHttpMethod(conf.getAdPositionTypeName());
        this.record.setSourceName(conf.getVAdPosId());
        this.record.setBodyText(conf.getVadPosName());
        this.record.setQueryText(conf.getStgId());
        this.record.setDescriptionText(conf.getStgName());
        this.record.setPathName(conf.getCrowdId());
        this.record.setSummaryText(adPosBind);
        PositionConfigBean.PositionConfigItem position = null;
        // The retry count comes from the last config entry, e.g. with three entries it reads index
        // 2; a null or empty list gives 0.
        if (conf.getAdConfig() != null && conf.getAdConfig().size() > 0) {
            position = conf.getAdConfig().get(conf.getAdConfig().size() - 1);
        }
        final int priorityS = position != null ? position.getPriorityS() : 0;
        this.record.setRetryCount(priorityS);
        long methodEndTime = System.currentTimeMillis();
        long costTime = methodEndTime - methodStartTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from the given chain up through its parents and returns the level of the first node
     * that finished bidding or is loaded, or -1 or -2; commitAd stores it as the priority level.
     */
    public int computeAdStatus(LoaderChain currentAdLoaderChain) {
        long methodStartTime = System.currentTimeMillis();
        AppLog.verbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        final int errorCode = -1;
        final int resultCode;

        if (currentAdLoaderChain == null) {
            AppLog.verbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultCode = errorCode;
            long methodEndTime = System.currentTimeMillis();
            long costTime = methodEndTime - methodStartTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultCode;
        }

        currentAdLoaderChain = unwrapAd(currentAdLoaderChain);
        if (currentAdLoaderChain == null) {
            AppLog.verbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultCode = -2;
            long methodEndTime = System.currentTimeMillis();
            long costTime = methodEndTime - methodStartTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultCode;
        }

        // After unwrapping, an AdChainLoader always gives -1 without a walk.
        if (currentAdLoaderChain instanceof AdChainLoader) {
            AppLog.verbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultCode = -1;
            long methodEndTime = System.currentTimeMillis();
            long costTime = methodEndTime - methodStartTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultCode;
        }

        int computedCode = errorCode;
        while (true) {
            AppLog.verbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoaderChain.getLevel());
            // Bidding being done is tested before the root check, so a finished root still returns
            // its own level.
            boolean hasCallback = currentAdLoaderChain.isBiddingDone();
            if (hasCallback) {
                computedCode = currentAdLoaderChain.getLevel();
                AppLog.verbose(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + computedCode);
                break;
            }
            boolean isDispatcher = currentAdLoaderChain.getParent() == null;
            boolean initial = currentAdLoaderChain.isInitialized();
            // A parentless node that is initialized ends the walk with -1 unless it already
            // matched the bidding test.
            if (isDispatcher && initial) {
                computedCode = -1;
                AppLog.verbose(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodEndTime = System.currentTimeMillis();
                long costTime = methodEndTime - methodStartTime;
                if (costTime > 1711434612327L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return computedCode;
            }
            if (currentAdLoaderChain.isLoaded()) {
                computedCode = currentAdLoaderChain.getLevel();
                AppLog.verbose(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + computedCode);
                break;
            }
            // Running past the root leaves the code at its starting value of -1.
            currentAdLoaderChain = currentAdLoaderChain.getParent();
            if (currentAdLoaderChain == null) {
                break;
            }
        }
        long methodEndTime = System.currentTimeMillis();
        long costTime = methodEndTime - methodStartTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return computedCode;
    }

    /**
     * Passes a failure to reportResult, which then only sets Flag15; the title reaches
     * finishWithToken only for a success, so it does not change the record here.
     */
    public void reportFailure(String title) {
        long methodStartTime = System.currentTimeMillis();
        reportResult(RESULT_FAILURE, title);
        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodEndTime = System.currentTimeMillis();
        long costTime = methodEndTime - methodStartTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null result or an empty name leaves the token untouched; any other name ends up as the
     * record's token value.
     */
    public void setSearchResult(AdListenerHub.SearchResult searchResult) {
        long methodStartTime = System.currentTimeMillis();
        String tokenText = searchResult != null ? searchResult.name : null;
        if (TextUtils.isEmpty(tokenText)) {
            long methodEndTime = System.currentTimeMillis();
            long costTime = methodEndTime - methodStartTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String originLabel = record.getTokenValue();
        if (TextUtils.isEmpty(originLabel) || !tokenText.equals(originLabel)) {
            record.setTokenValue(tokenText);
        }
        long methodEndTime = System.currentTimeMillis();
        long costTime = methodEndTime - methodStartTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the uptime captured by recordStart, or the current uptime while none is captured, so
     * calls before recordStart each return a new value.
     */
    public long getStartTime(String loaderTag) {
        long startTime = System.currentTimeMillis();
        long result = startUptime != null ? startUptime : SystemClock.uptimeMillis();
        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks the record with status code 0 and the auto strategy's id and type; the page index
     * becomes 1 when the position has config entries, otherwise 2, and loadAd reads it later.
     */
    public void bindAutoStrategy(PositionConfigBean conf) {
        long startTime = System.currentTimeMillis();
        this.record.setStatusCode(0);
        this.record.setTokenValue(conf.getAutoStrategyId());
        this.record.setItemCount(conf.getAutoStrategyType());

        boolean hasConfig = conf.getAdConfig() != null && conf.getAdConfig().size() > 0;
        if (hasConfig) {
            setStatusOne();
        } else {
            setStatusTwo();
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live record, so changes made by the caller appear in later reports.
     */
    public RequestRecord getRecord() {
        long startTime = System.currentTimeMillis();
        RequestRecord result = record;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fills the request part of the record and sends it with reportRequest; it returns early, with
     * loading still false, when there is no request id or no slot id.
     */
    public void loadAd(AdPositionLoader2 adPositionLoader) {
        long methodStartTime = System.currentTimeMillis();
        AdLoader adLoader = adPositionLoader.getCurrentLoader();
        ContentItem adContent = adPositionLoader.getContentItem();
        // Without a loader chain the slot id is empty, which stops the method at the second guard.
        String positionBindId = adPositionLoader.getLoaderChain() != null ? adPositionLoader.getLoaderChain().getSlotId() : "";
        String adName = extractToken(adContent);
        // This must run before the id check below, because on a first success it may create the id
        // through finishWithToken.
        reportResult(RESULT_SUCCESS, adName);

        if (record.getContentType() == null) {
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTime = System.currentTimeMillis();
            long costTime = methodEndTime - methodStartTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(positionBindId)) {
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTime = System.currentTimeMillis();
            long costTime = methodEndTime - methodStartTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loading.set(true);
        // The updated time is refreshed on every load, while the deadline is set only once until
        // reset nulls it.
        long uptimeMillis = SystemClock.uptimeMillis();
        this.record.setUpdatedMillis(uptimeMillis);
        if (this.record.getDeadlineMillis() == null) {
            this.record.setDeadlineMillis(uptimeMillis);
        }
        // The gap is measured from the start millis set by finishWithToken, e.g. start 1000 and
        // update 1250 give 250.
        long before = this.record.getUpdatedMillis() - this.record.getStartMillis();
        long after = this.record.getRemainingMillis();
        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + before + StringDecoder.decode(new byte[]{}, new byte[]{}) + after);

        Options options = adPositionLoader.getOptions(positionBindId);
        AdReport conf = options.getConfig();
        // With no config or an empty category, page index 1 clears weight to -1 and both texts,
        // and any other page index sets weight 0; otherwise ratios, weight, category and sequence
        // come from the Options config.
        if (conf == null || TextUtils.isEmpty(conf.getCategory())) {
            if (this.record.getPageIndex() == 1) {
                this.record.setWeightValue(-1.0);
                this.record.setMessageText("");
                this.record.setOwnerName("");
            } else {
                this.record.setWeightValue(0.0);
            }
        } else {
            this.record.setScoreValue(conf.getRatio2());
            this.record.setRatioValue(conf.getRatio3());
            this.record.setWeightValue(conf.getRatio4());
            this.record.setMessageText(conf.getCategory());
            this.record.setOwnerName(conf.getSequence());
        }

        // Enabled stays true only when the actions are ready and a loader exists; the page index
        // written here (4 or 3) replaces the values from setStatusOne and setStatusTwo for later
        // loads.
        this.record.setEnabledFlag(false);
        if (new AdPositionLoader2.AdActions(adPositionLoader).isReady()) {
            if (adLoader != null) {
                this.record.setEnabledFlag(true);
                this.record.setPageIndex(4);
            } else {
                this.record.setPageIndex(3);
            }
            this.record.setAttemptNumber(-2);
        } else {
            // The attempt number is computed from the loader chain only when not ready, and the
            // time the walk took goes to the log.
            long currentTimeMillis = System.currentTimeMillis();
            int adStatus = computeResultCode(adPositionLoader.getLoaderChain());
            this.record.setAttemptNumber(adStatus);
            long cost = System.currentTimeMillis() - currentTimeMillis;
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.record.getAttemptNumber() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The constructor and bindPosition write the position key here, so the active flag is
        // copied only when that key is null.
        if (this.record.getEndpointUrl() == null) {
            this.record.setActiveFlag(this.record.isEnabledFlag());
        }

        // compareAndSet calls markLoaded, and so replaces the id, only when loaded is false; after
        // finishWithToken in the same call it is already true and nothing changes.
        if (loaded.compareAndSet(false, true)) {
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoaded();
        }

        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter4.reportRequest(record);
        long methodEndTime = System.currentTimeMillis();
        long costTime = methodEndTime - methodStartTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as bindAutoStrategy except that the status code is 1.
     */
    public void bindAutoStrategyWithFlag(PositionConfigBean conf) {
        long startTime = System.currentTimeMillis();
        this.record.setStatusCode(1);
        this.record.setTokenValue(conf.getAutoStrategyId());
        this.record.setItemCount(conf.getAutoStrategyType());

        boolean hasConfig = conf.getAdConfig() != null && conf.getAdConfig().size() > 0;
        if (hasConfig) {
            setStatusOne();
        } else {
            setStatusTwo();
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point that prepares and starts a load, then records the first start time; it does
     * nothing while Flag15 is unset.
     */
    public void recordStart(AdPositionLoader2 adPositionLoader, String positionBindId, String adName) {
        long startTime = System.currentTimeMillis();
        AdConfig adConfig = AppInitializer2.getAppConfig();
        boolean allowed = !adConfig.isFlag15();
        if (allowed) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // ensureReady runs before the start time is captured, so the load and any new id come
        // first.
        ensureReady(adPositionLoader);

        // Only the first allowed call after construction or reset stores the uptime; later calls
        // just log it next to the stored one.
        if (this.startUptime == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionBindId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptimeMillis);
            this.startUptime = uptimeMillis;
        } else {
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionBindId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startUptime);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Page index 1 makes a later loadAd without a config category reset weight to -1 and clear its
     * texts.
     */
    public void setStatusOne() {
        long startTime = System.currentTimeMillis();
        this.record.setPageIndex(1);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Commits the record for the given chain directly, without the Options check or the flag reset
     * done by processResult.
     */
    public void startWithAd(LoaderChain currentAdLoaderChain) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        commitAd(currentAdLoaderChain);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Page index 2 makes a later loadAd without a config category set weight 0.
     */
    public void setStatusTwo() {
        long startTime = System.currentTimeMillis();
        this.record.setPageIndex(2);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a non-empty title as the category name even when the gate is closed, because this
     * happens before the Flag15 check.
     */
    public void finishWithToken(String title) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(title)) {
            record.setCategoryName(title);
        }

        AdConfig adConfig = AppInitializer2.getAppConfig();
        boolean allowed = !adConfig.isFlag15();
        if (allowed) {
            AppLog.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711434612327L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The start millis set here is the base for the gap that loadAd logs; markLoaded then
        // gives a new id before the record is sent with reportRecord.
        this.record.setStartMillis(SystemClock.uptimeMillis());
        AppLog.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        markLoaded();
        EventReporter4.reportRecord(record);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1711434612327L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
