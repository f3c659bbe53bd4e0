package unnamed;

import android.app.Application;

/** Ad positions named by the app, and the install channel. */
public class AdHelper {
    /** Position of the rewards (fuli) tab. */
    public static final String POSITION_HOME_FULI = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getChannel(Application application) {
        return ChannelUtil.getChannel(application);
    }
}
