/*
 * Decides feature and channel gating. A remote switch, when set, overrides a match of the app's
 * install channel against fixed decoded channel names. A separate check tests a constant channel
 * against a blacklist, and a helper builds a fixed list of decoded entries. All methods are static
 * and keep no state between calls.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeatureGate {

    /**
     * Returns the remote gate value whenever it is non-null, so a remote true or false both bypass
     * the channel comparison; only a null remote value falls through to the channel checks.
     */
    public static boolean isFeatureEnabled() {
        // 远程开关有值时直接以其为准
        Boolean remoteSwitch = ComponentManager.Companion.getInstance().getMainService().getVersionGate();
        if (remoteSwitch != null) {
            return remoteSwitch;
        }

        // 当前应用渠道命中以下任一渠道时返回 true
        String appChannel = ChannelUtil.getChannel(AppActionHelper.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appChannel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appChannel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appChannel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appChannel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appChannel)) {
            return true;
        }
        return false;
    }


    /**
     * Returns false only when ConfigConstants.name is contained in the blacklist; the list is
     * rebuilt from the array literal on each call, so nothing carries over between calls.
     */
    public static boolean isAllowed() {
        final String channel = ConfigConstants.name;
        final List<String> BLACKLIST = new ArrayList<>(Arrays.asList(new String[]{}));

        if (BLACKLIST.contains(channel)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    /**
     * Builds a new mutable list on each call holding four decoded entries in the order added, so
     * callers may change it without affecting later calls.
     */
    public static List<String> createEntryList() {
        List<String> entries = new ArrayList<>();
        entries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        entries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        entries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        entries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return entries;
    }

}
