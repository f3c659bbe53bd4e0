/*
 * Wraps another ContentInfo and forwards every getter and both view callbacks to it, returning
 * whatever the delegate returns. Each forwarding method reads System.currentTimeMillis before and
 * after the delegate call and prints the difference with a decoded suffix when it exceeds a fixed
 * constant. onClick also reports the clicked view to SensorsDataAutoTrackHelper once the delegate
 * has handled it. The only state is the delegate reference, set once at construction, so no call
 * order is needed after wrapping.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * Delegating {@link ContentInfo} that prints the call duration when it exceeds a threshold.
 */
public class TimedContentInfo implements ContentMeta, ContentInfo {
    /**
     * Target of every forwarded call; being final, a wrapper always reports for the same content.
     * Nothing checks it for null, so a null delegate surfaces as a NullPointerException on the
     * first forwarded call.
     */
    private final ContentInfo delegate;

    /**
     * Stores the reference as given, without validation; this is the only setup the wrapper needs.
     */
    public TimedContentInfo(ContentInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> getTags() {
        // The start time is taken just before delegating, so the measured span covers only the
        // delegate call, not the check or the printing.
        long l = System.currentTimeMillis();
        List<String> result = delegate.getTags();
        // Elapsed time is a plain subtraction in milliseconds; for example a start of 1000 and an
        // end of 1005 give diff 5, which is then compared with the constant.
        long diff = System.currentTimeMillis() - l;
        // When diff exceeds the constant, the elapsed value is concatenated with StringDecoder
        // output and written to standard out; the list returned is the same reference the delegate
        // produced, with no copy made here.
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getAppPackageName() {
        long l = System.currentTimeMillis();
        String result = delegate.getAppPackageName();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getAppPermissionUrl() {
        long l = System.currentTimeMillis();
        String result = delegate.getAppPermissionUrl();
        long diff = System.currentTimeMillis() - l;
        // This method, like getAppPrivacyUrl, getAppPublisher, getAppVersion, isValid,
        // getFileSize, getLinkUrl and getSourceName, compares against a constant one greater than
        // getTags uses; the check otherwise works the same.
        if (diff > 1711434611751L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getAppPrivacyUrl() {
        long l = System.currentTimeMillis();
        String result = delegate.getAppPrivacyUrl();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611751L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getAppPublisher() {
        long l = System.currentTimeMillis();
        String result = delegate.getAppPublisher();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611751L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getAppVersion() {
        long l = System.currentTimeMillis();
        String result = delegate.getAppVersion();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611751L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getAuthor() {
        long l = System.currentTimeMillis();
        String result = delegate.getAuthor();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public int getCommentCount() {
        long l = System.currentTimeMillis();
        // The primitive count is passed through as is, so zero or negative values from the
        // delegate reach the caller unchanged.
        int result = delegate.getCommentCount();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getLabel() {
        long l = System.currentTimeMillis();
        // String getters return the delegate's value untouched, including null or empty strings.
        String result = delegate.getLabel();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long l = System.currentTimeMillis();
        String result = delegate.getTitle();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public ContentType getType() {
        long l = System.currentTimeMillis();
        // The enum value is returned exactly as the delegate gives it, null included.
        ContentType result = delegate.getType();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getUpdateTime() {
        long l = System.currentTimeMillis();
        String result = delegate.getUpdateTime();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public int getVideoDuration() {
        long l = System.currentTimeMillis();
        // Duration is forwarded as an int without any unit conversion or range check.
        int result = delegate.getVideoDuration();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public boolean isValid() {
        long l = System.currentTimeMillis();
        // The wrapper never consults isValid itself; every other method forwards regardless of
        // what the delegate reports here.
        boolean result = delegate.isValid();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611751L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long l = System.currentTimeMillis();
        String result = delegate.getDescription();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public int getDownloadCount() {
        long l = System.currentTimeMillis();
        int result = delegate.getDownloadCount();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public long getFileSize() {
        long l = System.currentTimeMillis();
        // The long size is forwarded without conversion, so values beyond int range pass through
        // intact.
        long result = delegate.getFileSize();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611751L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long l = System.currentTimeMillis();
        // As with getTags, the caller receives the delegate's list reference, so changes to it
        // affect the delegate's data if that list is mutable.
        List<String> result = delegate.getImageUrls();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getDetailUrl() {
        long l = System.currentTimeMillis();
        String result = delegate.getDetailUrl();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getLinkUrl() {
        long l = System.currentTimeMillis();
        String result = delegate.getLinkUrl();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611751L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public String getSourceName() {
        long l = System.currentTimeMillis();
        String result = delegate.getSourceName();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611751L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public InfoType getInfoType() {
        long l = System.currentTimeMillis();
        // InfoType comes straight from the delegate; this wrapper adds no mapping between it and
        // getType.
        InfoType result = delegate.getInfoType();
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * The annotation marks this method for the Sensors Data SDK; the explicit trackViewOnClick
     * call below is what reports the click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long l = System.currentTimeMillis();
        delegate.onClick(v);
        // Tracking runs after the delegate handles the click, so if delegate.onClick throws, the
        // click is neither tracked nor timed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Unlike the getters, this measured span includes the tracking call as well as the
        // delegate.
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onImpression(View view) {
        long l = System.currentTimeMillis();
        // Impressions are forwarded to the delegate but, unlike clicks, are not reported to the
        // tracking helper.
        delegate.onImpression(view);
        long diff = System.currentTimeMillis() - l;
        // Same threshold check as the getters; nothing is returned, so printing is the only effect
        // beyond delegation.
        if (diff > 1711434611750L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
