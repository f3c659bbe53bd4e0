package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadScheduler extends LoaderChain implements Observer {
    private AdLoader currentLoader;
    private AdTaskHandler adConfig3;
    private boolean adjusting;
    private boolean cacheReady;
    public AbstractAdChain fallbackChain;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public LoaderChain nextChain;
    public boolean active;
    public boolean bypassLoad;
    public boolean cancelled2;

    @Override
    public void onFinish() {
        long startTimeMillis = System.currentTimeMillis();
        this.loaderList.clear();
        if (!this.adConfig3.isAvailable()) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1711434612250L) {
                System.out.println(elapsedMillis + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = this.headLoader;
        AppLog.info(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + (this.preferred ? IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) : IllII111l.li1llI1ll(new byte[]{}, new byte[]{})));
        while (loader != null) {
            String statusLabel = loader.isBidding() ? IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) : loader.isFallback() ? IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) : loader.isExpired() ? IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) : IllII111l.li1llI1ll(new byte[]{}, new byte[]{});
            AppLog.infoAndSave(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPrice() + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoadCount() + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getStatus().describe() + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + statusLabel + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}), this.enabled);
            loader.begin();
            this.getAdConfig().updateSlot(this.slotId);
            loader = loader.getNext();
        }
        this.mainHandler.postDelayed(this.adConfig3.createTask(), this.timeoutMillis);
        new AdLoader2.Reporter(this.adConfig).load();
        long elapsedMillis2 = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis2 > 1711434612250L) {
            System.out.println(elapsedMillis2 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setNextChain(LoaderChain loaderChain) {
        long l = System.currentTimeMillis();
        this.nextChain = loaderChain;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEmpty() {
        long l = System.currentTimeMillis();
        if (this.preferred) {
            this.updateChainState();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1711434612250L) {
                System.out.println(l2 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoaderChain loaderChain = this.fallbackChain;
        if (loaderChain != null) {
            if (!this.active) {
                AppLog.debug(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1711434612250L) {
                    System.out.println(l3 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!loaderChain.reporting && !loaderChain.isChainValid()) {
                AppLog.debug(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                long l4 = System.currentTimeMillis() - l;
                if (l4 > 1711434612250L) {
                    System.out.println(l4 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.active && !this.cancelled2) {
            AppLog.debug(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1711434612250L) {
                System.out.println(l5 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.cacheReady) {
            if (this.bypassLoad && this.getFirstLoader() != null) {
                AppLog.debug(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                this.getAdConfig().requestSlot(this.slotId);
                long l6 = System.currentTimeMillis() - l;
                if (l6 > 1711434612250L) {
                    System.out.println(l6 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.adjusting) {
                AppLog.debug(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                long l7 = System.currentTimeMillis() - l;
                if (l7 > 1711434612250L) {
                    System.out.println(l7 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!this.cancelled2 && !this.isChainValid()) {
            AppLog.debug(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            long l8 = System.currentTimeMillis() - l;
            if (l8 > 1711434612250L) {
                System.out.println(l8 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debug(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        this.getAdConfig().requestSlot(this.slotId);
        long l9 = System.currentTimeMillis() - l;
        if (l9 > 1711434612250L) {
            System.out.println(l9 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void runLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (this.cancelled2) {
            adLoader.setScore(0.0);
        }
        adLoader.release();
        this.setLoaderAvailable(adLoader);
        if (this.preferred) {
            this.dispatchLoader(adLoader);
        } else {
            this.onLoadFinished(adLoader);
        }
        if (this.cancelled2) {
            adLoader.setState(2);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderChain getNextChain() {
        long l = System.currentTimeMillis();
        LoaderChain loaderChain = this.nextChain;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    public AdLoader findBestLoader() {
        long l = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        if (loader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1711434612250L) {
                System.out.println(l2 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = null;
        int n;
        // Picks the usable loader with the highest price, walking at most 25 loaders
        for (n = 25; loader != null && n > 0; n--, loader = loader.getNext()) {
            if (this.isLoaderReady(loader) && loader.ready && loader.loadable) {
                if (adLoader != null || loader.ecpm == null) {
                    Double price = loader.ecpm;
                    if (price == null || !(price > adLoader.ecpm)) {
                        continue;
                    }
                }
                adLoader = loader;
            }
        }
        if (n == 0 && AppLog.isEnabled()) {
            AppLog.debugWithThrowable(this.logPrefix, this.logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}), new Throwable());
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1711434612250L) {
            System.out.println(l3 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public void scheduleRun() {
        long l = System.currentTimeMillis();

        ThreadUtils3.postToMainThread(() -> this.runAdFlow(), false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(AdTaskHandler adTaskHandler) {
        long l = System.currentTimeMillis();
        this.adConfig3 = adTaskHandler;
        this.paused = adTaskHandler instanceof AdLoadTask || adTaskHandler instanceof AdLoadController2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
