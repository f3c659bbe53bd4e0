package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadScheduler extends LoaderChain implements Observer {


  public boolean isLoading;
  private AdLoader currentLoader;
  private AdLoader fallbackLoader;
  public AdLoader currentLoader2;
  private AdTaskHandler adConfig3;
  public boolean cancelled2;
  private static final int MAX_RETRY_COUNT = 25;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Returns the loader to use once loading has finished, or null if there is none.
   *
   * @param withFallback whether to search for another loader when there is no head loader
   */
  @Override
  public AdLoader findLoader(boolean withFallback) {

    long startTime = System.currentTimeMillis();

    if (loaded) {
      AdLoader adLoader = this.headLoader;
      if (adLoader != null) {
        AdLoader nextLoader = adLoader.getNextLoader();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711434612250L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
      } else if (!withFallback) {
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711434612250L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
      } else {
        AdLoader lastLoader = findLoaderNoFallback(false);
        if (lastLoader != null) {
          AppLog.infoAndSave(
              logPrefix,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoader.getPositionId(),
              enabled);
          appendLoader(lastLoader);
          AdLoader headLoader = getFirstLoader();
          long executionTime = System.currentTimeMillis() - startTime;
          if (executionTime > 1711434612250L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return headLoader;
        }
      }
    }
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1711434612250L) {
      System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;

  }

  @Override
  public void onStart() {

    long startTime = System.currentTimeMillis();

    adConfig3.reset();

    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1711434612250L) {
      System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  public void onLoadFinished(AdLoader ad) {
    long startTime = System.currentTimeMillis();

    if (isEmpty()) {
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1711434612250L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    if (currentLoader != null && ad == currentLoader) {
      if (isLoading) {
        AppLog.infoAndSave(
            logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);

        if (ad.isLoadFinished() && ad.hasResponse() && ad.loadSucceeded) {
          loaderList.add(ad);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711434612250L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }

      if (ad.isLoadFinished() && ad.hasResponse()) {
        mainHandler.removeCallbacksAndMessages(null);
        if (ad.loadSucceeded) {
          releaseLoader(ad);
          attachNext(ad, currentLoader2);
          AdLoader headLoader = getFirstLoader();
          String adInfo =
              headLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + headLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + headLoader.getPriority()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

          AppLog.infoAndSave(logPrefix,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo,
              enabled);
          AppLog.infoAndSave(logPrefix,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
          refreshLoaders(headLoader);
          AdLoader headLoader2 = getFirstLoader();

          String adInfo2 =
              headLoader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader2.getSourceName()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + headLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + headLoader2.getPriority()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
          AppLog.infoAndSave(logPrefix,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo2, enabled);
          ThreadUtils3.runOnMainThread(() -> notifyAdLoaded());
          bypassLoad = true;
          if (this.adConfig != null) {
            adConfig.reportRequest(sourceKey);
          }
          long executionTime = System.currentTimeMillis() - startTime;
          if (executionTime > 1711434612250L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }
        AppLog.info(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(),
            enabled);
        handleLoadedAd(currentLoader);
      }
    }


    if (fallbackLoader != null && ad == fallbackLoader) {
      if (ad.loadSucceeded) {
        mainHandler.removeCallbacksAndMessages(null);
        recordLoader(sourceKey, ad);
        fallbackLoader = null;
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      } else {
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      }

      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1711434612250L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    if (cancelled2) {
      if (ad.hasResponse() && ad.isReportable() && !ad.reported) {
        long l = SystemClock.uptimeMillis();
        ad.getStatistics().setFinishTime(l);
        if (ad.hasResponse()) {
          ad.getStatistics().setResponseTime(l);
        }
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);
        EventReporter4.reportEvent(ad.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);
      }
      if (active) {
        fallbackIfEmpty();
      }

      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1711434612250L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    if (isLoaderReady(ad)) {
      if (ad.loadSucceeded) {
        releaseLoader(ad);
      }
      AdLoader bestLoader2 = findBestLoader2();
      if (bestLoader2 != null) {
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeFromChain(bestLoader2, false);
        appendLoader(bestLoader2);
      }
      if (isChainValid()) {
        mainHandler.removeCallbacksAndMessages(null);
        if (bestLoader2 != null) {
          loaded = true;
          AppLog.infoAndSave(logPrefix,
              logTag + bestLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + bestLoader2.getSourceInfo().getSourceId(), enabled);
        }
        scheduleLoad();
      } else {
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      }
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1711434612250L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    if (!isChainValid() || !hasNextLoader()) {
      if (allLoadersExhausted()) {
        mainHandler.removeCallbacksAndMessages(null);
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        releaseHead(true);
        onStart();
      }
    } else {
      mainHandler.removeCallbacksAndMessages(null);
      loaded = true;
      scheduleLoad();
    }

    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1711434612250L) {
      System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public boolean active;

  public boolean bypassLoad;
}
