/*
 * Decides, from the app's distribution channel (read through ChannelUtil.getChannel), the build
 * flavor in ConfigConstants.FLAVOR, a settings flag and Build.MANUFACTURER, whether the running
 * install belongs to particular groups. Every channel test is an exact, case-sensitive
 * String.equals against values produced by StringDecoder.decode. isInBlockedList chains the static
 * knownChannels list with five group checks and stops at the first match. getChannelName and
 * getBuildVariant each map the flavor to a name, with the first match winning and a fallback
 * otherwise. The only shared state is knownChannels and the three channel constants, all filled
 * once during class initialisation.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道检查
 */
public class ChannelChecker {
    /**
     * Decoded once when the class initialises. isDefaultChannel, isSecondaryChannel and
     * isPrimaryChannel compare the current channel with these, and getChannelList appends
     * defaultChannel.
     */
    public static final String defaultChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String primaryChannel = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 在屏蔽列表中的渠道列表
    private static final List<String> knownChannels = new ArrayList<>();

    static {
        // Fills knownChannels with twelve entries before any static method can run. Lookups use
        // ArrayList.contains, so they are linear and duplicate entries change nothing.
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 组件提供的功能开关
     */
    public static boolean isSdkFeatureEnabled() {
        // Asks the ComponentManager singleton's basis provider on every call, so the result
        // follows the provider's current answer.
        return ComponentManager.Companion.getInstance().getBasisProvider().isFeatureEnabled();
    }

    /**
     * 是否在黑名单中
     */
    public static boolean isInBlockedList(Context context) {
        // The checks run in a fixed order and return true at the first hit, so later groups are
        // not evaluated. Each group method fetches the channel again. The result does not depend
        // on the order, only the number of lookups does. contains tolerates a null channel, but
        // the group methods call equals on the channel itself, so the channel must be non-null
        // once this first test fails.
        if (knownChannels.contains(ChannelUtil.getChannel(context))) {
            return true;
        }

        if (isInSpecialGroupB(context)) {
            return true;
        }

        if (isInSpecialGroupD(context)) {
            return true;
        }

        if (isInSpecialGroupC(context)) {
            return true;
        }

        if (isInSpecialGroupE(context)) {
            return true;
        }

        if (isInSpecialGroupA(context)) {
            return true;
        }

        // Reached only when the channel is in neither knownChannels nor any of the five groups.
        return false;
    }

    /**
     * 获取渠道名称
     */
    public static String getChannelName(final Context context) {
        // Each decoded literal is the receiver of equals, so a null flavor cannot throw; it simply
        // matches nothing and reaches the fallback. The seven cases are tried top-down and the
        // first equal one decides the returned name. The context parameter is not read.
        String flavor = ConfigConstants.FLAVOR;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Returned when the flavor equals none of the seven literals above.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 可取渠道名称列表
     */
    public static List<String> getChannelList() {
        // Always returns two entries: the current flavor's name first, then defaultChannel.
        // Duplicates are not removed, so if both names are equal the list holds the same value
        // twice.
        List<String> list = new ArrayList<>();

        list.add(getChannelName(AppActionHelper.getApplication()));
        list.add(defaultChannel);

        return list;
    }

    /**
     * 获取当前构建的渠道名称
     */
    public static String getBuildVariant() {
        // Uses the same seven-case, first-match-wins shape as getChannelName, with its own
        // literals and its own fallback. Changing one method's mapping leaves the other untouched.
        String flavor = ConfigConstants.FLAVOR;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Fallback when no flavor literal matched.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * True only when four independent conditions hold together: the flavor is one of the matched
     * flavors, the AppSettings flag is on, the channel is in group D, and the manufacturer
     * matches.
     */
    public static boolean isSuspiciousEnvironment(Context context) {
        // Read once so the same flag value is used in the returned expression.
        boolean flag = AppSettings.getInstance().isFlagEnabled();

        StringDecoder.decode(new byte[]{}, new byte[]{});

        // 状态描述（未使用）
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + isFlavorMatched()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isInSpecialGroupD(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVendorMatched();

        // All four must be true. For example, a matching flavor, the flag on and a group D channel
        // still yield false on a device whose Build.MANUFACTURER differs from the literal.
        return isFlavorMatched()
                && flag
                && isInSpecialGroupD(context)
                && isVendorMatched();
    }

    /**
     * True when the flavor equals any of four literals, checked in order. A null flavor gives
     * false because the literal is the receiver.
     */
    public static boolean isFlavorMatched() {
        String flavor = ConfigConstants.FLAVOR;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return true;
        }

        return false;
    }

    public static boolean isVendorMatched() {
        // The comparison is exact and case-sensitive. A manufacturer string that differs only in
        // letter case does not match.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    public static boolean isSecondaryChannel(Context context) {
        // The constant is the receiver, so a null channel gives false instead of throwing.
        return secondaryChannel.equals(ChannelUtil.getChannel(context));
    }

    public static boolean isSpecialChannel(Context context) {
        String channel = ChannelUtil.getChannel(context);
        // Matches a single literal. Because equals is called on the channel, the channel must be
        // non-null.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    public static boolean isDefaultChannel(Context context) {
        // Unlike isSecondaryChannel and isPrimaryChannel, this calls equals on the fetched
        // channel, so a null channel throws NullPointerException here.
        return ChannelUtil.getChannel(context).equals(defaultChannel);
    }

    public static boolean isInSpecialGroupB(Context context) {

        String channel = ChannelUtil.getChannel(context);

        // Eight alternatives joined by ||. Evaluation stops at the first equal literal, so
        // reordering them changes only how many are decoded, not the result.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }


    /**
     * Same shape as group B, with its own eight literals. In isInBlockedList it is the fourth
     * group checked.
     */
    public static boolean isInSpecialGroupC(Context context) {

        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Eight-literal channel match. In isInBlockedList it is the last group consulted before
     * returning false.
     */
    public static boolean isInSpecialGroupA(Context context) {

        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Eight-literal channel match. In isInBlockedList it is checked after group C and before group
     * A.
     */
    public static boolean isInSpecialGroupE(Context context) {

        String channel = ChannelUtil.getChannel(context);


        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * The only group check that isSuspiciousEnvironment also relies on, so changing its literals
     * affects both that method and isInBlockedList.
     */
    public static boolean isInSpecialGroupD(Context context) {

        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    public static boolean isPrimaryChannel(Context context) {
        // The constant is the receiver, so a null channel gives false.
        return primaryChannel.equals(ChannelUtil.getChannel(context));
    }
}
