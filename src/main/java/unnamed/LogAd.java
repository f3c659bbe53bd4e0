/*
 * Extends BaseAd with four public fields that callers set and two logging hooks that read them.
 * logParams builds one formatted line from the fields and writes it at error level. logInit runs
 * the base class's logging first, then writes extra at info level.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class LogAd extends BaseAd {
    /**
     * The constructor does not set these fields, so they stay null, and longUserValue stays 0,
     * until a caller assigns them.
     */
    public String extra, defaultValue, userSession;
    public long longUserValue;

    public LogAd(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem adItem, AdEventListener2 adEventListener, ContentItem drawItem, String logTag) {
        super(context, adLoadController, adItem, adEventListener, drawItem, logTag);
    }

    @Override
    public void logParams(String logTag) {
        long startTime = System.currentTimeMillis();
        String ext = extra;
        // extra is replaced by defaultValue when it is null, empty or equal to a decoded marker
        // string. For example, extra "" with defaultValue "x" logs "x".
        if (TextUtils.isEmpty(ext) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ext)) {
            ext = defaultValue;
        }
        // Locale.CHINA fixes how longUserValue is formatted whatever the device locale. The
        // arguments are the class name, the value, the session and the chosen extra, in that
        // order.
        String log = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), LogAd.class.getSimpleName(), longUserValue, userSession, ext);

        // Writes under the inherited logTag field, not the parameter of the same name.
        AppLog.error(this.logTag, log);

        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434612287L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logInit() {
        long startTime = System.currentTimeMillis();
        // The base logging runs first, so its output comes before this class's line.
        super.logInit();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
        String log =
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + extra
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + defaultValue
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        long js = endTime - startTime;

        boolean b = js > 1711434612287L;
        if (b) {
            System.out.println(js + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
