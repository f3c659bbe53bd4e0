/*
 * Answers yes/no questions by comparing the serial from AppInitializer2 with values in its
 * AdConfig or with a decoded constant. The top-level methods each test one match, and StatusChecks
 * combines those tests and adds a numeric range rule. Each call reads the serial and config
 * afresh, so results follow any change to them, and a null serial makes equals throw
 * NullPointerException. Every method wraps its work in the same timing print.
 */
package unnamed;

public class StatusChecker {

    public static boolean isPrimary() {
        long start = System.currentTimeMillis();
        boolean result;
        // True only on an exact, case-sensitive match with the config's callback tag.
        if (AppInitializer2.getDeviceSerial().equals(AppInitializer2.getAppConfig().getCallbackTag())) {
            result = true;
        } else {
            result = false;
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time>1711434612446L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isSecondary() {
        long start = System.currentTimeMillis();
        boolean result;
        // Same comparison as isPrimary, but against the use-cache flag text.
        if (AppInitializer2.getDeviceSerial().equals(AppInitializer2.getAppConfig().getUseCacheFlagText())) {
            result = true;
        } else {
            result = false;
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time>1711434612446L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isDefault() {
        long start = System.currentTimeMillis();
        boolean result;
        // The constant is decoded again on every call before the comparison.
        if (AppInitializer2.getDeviceSerial().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = true;
        } else {
            result = false;
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time>1711434612446L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static class StatusChecks {

        public static boolean isAllowed() {
            long start = System.currentTimeMillis();
            boolean result;
            // Serial and config are read once, so both comparisons see the same values, and the
            // result equals isSecondary() || isPrimary().
            String deviceSerial = AppInitializer2.getDeviceSerial();
            AdConfig config = AppInitializer2.getAppConfig();

            if (deviceSerial.equals(config.getUseCacheFlagText()) ||
                    deviceSerial.equals(config.getCallbackTag())) {
                result = true;
            } else {
                result = false;
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time>1711434612446L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        }

        public static boolean isNotBlocked() {
            long start = System.currentTimeMillis();
            boolean result;
            String deviceSerial = AppInitializer2.getDeviceSerial();

            // Combines the isPrimary and isDefault tests in one pass over a single serial read.
            if(deviceSerial.equals(AppInitializer2.getAppConfig().getCallbackTag()) ||
                    deviceSerial.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = true;
            } else {
                result = false;
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time>1711434612446L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        }

        public static boolean isInRestrictedRange() {
            long start = System.currentTimeMillis();
            boolean result;
            String deviceSerial = AppInitializer2.getDeviceSerial();

            // 0 is kept when parsing fails, as for "abc" or "99999999999", and 0 lies outside
            // 61..72, so such serials end in the final true branch.
            int serial = 0; // 默认值
            try {
                serial = Integer.parseInt(deviceSerial);
            } catch (Exception e) {
                // 非数字内容解析失败时忽略，保持默认值
            }

            // A primary match wins before the range is checked. Otherwise serial "65" gives false,
            // while "60", "73" or an unparsable serial gives true, because only 61 to 72 inclusive
            // yields false.
            if (StatusChecker.isPrimary()) {
                result = true;
            } else if (serial >= 61 && serial <= 72) {
                result = false;
            } else {
                result = true;
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time>1711434612446L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }



        public static boolean isEnabled() {
            long start = System.currentTimeMillis();
            boolean result;
            // Returns true unconditionally, with no serial or config consulted.
            result = true;
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time>1711434612446L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

}
