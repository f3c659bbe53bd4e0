/*
 * Drives one AdLoadScheduler through a task lifecycle by setting its shared public flags and
 * asking it to schedule the next step. createTask wraps loadAd in a Runnable, and loadAd marks the
 * scheduler cancelled2, records whether a loader exists, then schedules a run or a load depending
 * on preferred. isAvailable, dismiss, prepare and reset respond to lifecycle events by updating
 * the same scheduler fields, and prepare and isAvailable go through reset to re-schedule. Each
 * method times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

public class AdLoadController3 implements AdTaskHandler {
    /**
     * The scheduler passed to the constructor; every method reads and writes its fields directly,
     * so the caller holding the same reference sees each change.
     */
    private final AdLoadScheduler adRequest;

    public AdLoadController3(AdLoadScheduler request) {
        this.adRequest = request;
    }

    /**
     * Runs only when the Runnable from createTask is executed. cancelled2 is set before either
     * branch; hasLoader is then computed by the branch's own lookup (findBestLoader non-null when
     * preferred, hasNextLoader otherwise) so the following schedule call sees the fresh value.
     */
    private void loadAd() {
        long t2 = System.currentTimeMillis();
        AdLoadScheduler adLoadScheduler = this.adRequest;
        adLoadScheduler.cancelled2 = true;
        AppLog.infoAndSave(adLoadScheduler.logTag, this.adRequest.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.adRequest.logTag, this.adRequest.enabled);
        if (this.adRequest.preferred) {
            AdLoadScheduler adLoadScheduler2 = this.adRequest;
            adLoadScheduler2.hasLoader = adLoadScheduler2.findBestLoader() != null;
            this.adRequest.scheduleRun();
        } else {
            AdLoadScheduler adLoadScheduler3 = this.adRequest;
            adLoadScheduler3.hasLoader = adLoadScheduler3.hasNextLoader();
            this.adRequest.scheduleLoad();
        }
        long elapsed2 = System.currentTimeMillis() - t2;
        if (elapsed2 > 1711434612281L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Finishes the pending nextChain when one exists, otherwise sets allowFallback and active. It
     * then returns false while the scheduler is still loading, after reset clears hasLoader and
     * re-schedules, and true otherwise.
     */
    @Override
    public boolean isAvailable() {
        long t3 = System.currentTimeMillis();
        AdLoadScheduler adLoadScheduler = this.adRequest;
        LoaderChain loaderChain = adLoadScheduler.nextChain;
        if (loaderChain != null) {
            loaderChain.onFinish();
        } else {
            adLoadScheduler.allowFallback = true;
            adLoadScheduler.active = true;
        }
        if (this.adRequest.isLoading) {
            reset();
            long elapsed3 = System.currentTimeMillis() - t3;
            if (elapsed3 > 1711434612281L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        long elapsed32 = System.currentTimeMillis() - t3;
        if (elapsed32 > 1711434612281L) {
            System.out.println(elapsed32 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Acts at most once: the finished flag blocks repeats, and nothing happens while isChainReady
     * is true. Otherwise it marks finished, logs, and schedules a run whatever preferred is.
     */
    @Override
    public void dismiss() {
        long t4 = System.currentTimeMillis();
        AdLoadScheduler adLoadScheduler = this.adRequest;
        if (!adLoadScheduler.finished && !adLoadScheduler.isChainReady()) {
            AdLoadScheduler adLoadScheduler2 = this.adRequest;
            adLoadScheduler2.finished = true;
            AppLog.debug(adLoadScheduler2.logTag, this.adRequest.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            this.adRequest.scheduleRun();
        }
        long elapsed4 = System.currentTimeMillis() - t4;
        if (elapsed4 > 1711434612281L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Defers loadAd until the caller executes the returned Runnable, so the timing here covers
     * only creating the lambda.
     */
    @Override
    public Runnable createTask() {
        long t5 = System.currentTimeMillis();
        Runnable runnable = () -> {
            loadAd();
        };
        long elapsed5 = System.currentTimeMillis() - t5;
        if (elapsed5 > 1711434612281L) {
            System.out.println(elapsed5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return runnable;
    }

    /**
     * Sets prepared before calling reset, so the scheduling that reset triggers already sees the
     * prepared state.
     */
    @Override
    public void prepare() {
        long t6 = System.currentTimeMillis();
        this.adRequest.setPrepared(true);
        reset();
        long elapsed6 = System.currentTimeMillis() - t6;
        if (elapsed6 > 1711434612281L) {
            System.out.println(elapsed6 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Clears hasLoader before scheduling, so the run (when preferred) or load (otherwise) starts
     * with no loader recorded.
     */
    @Override
    public void reset() {
        long t7 = System.currentTimeMillis();
        this.adRequest.hasLoader = false;
        if (this.adRequest.preferred) {
            this.adRequest.scheduleRun();
        } else {
            this.adRequest.scheduleLoad();
        }
        long elapsed7 = System.currentTimeMillis() - t7;
        if (elapsed7 > 1711434612281L) {
            System.out.println(elapsed7 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void cancel() {
        long t8 = System.currentTimeMillis();
        long elapsed8 = System.currentTimeMillis() - t8;
        if (elapsed8 > 1711434612281L) {
            System.out.println(elapsed8 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
