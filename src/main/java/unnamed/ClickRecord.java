/*
 * Holds one ad-click record with a click time, an app package name and a source tag, and tells
 * whether that click is three days old or older by comparing the stored time with the current
 * clock.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

// ============ 以下是用户点击广告的记录数据结构 ============
public class ClickRecord {
    
    /**
     * Compared in isExpired against System.currentTimeMillis, so it has to hold epoch milliseconds
     * for expiry to mean anything; left unset it stays 0 and the record counts as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;
    
    @SerializedName("adAppPackageName")
    private String appPackageName;

    /**
     * Has no SerializedName, so with Gson's default naming it is read and written under its field
     * name.
     */
    private String sourceTag;

    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String value = appPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAppPackageName(String appPackageName) {
        long startTime = System.currentTimeMillis();
        this.appPackageName = appPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long value = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true once at least 259200000 ms (3 × 24 × 3600 × 1000) have passed since clickTime;
     * because the test is >=, a click exactly three days old is already expired. For example, with
     * clickTime 1000, the result is false at 259200999 and true at 259201000. A clickTime later
     * than now gives a negative difference and so returns false.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        // three days in milliseconds
        boolean expired = System.currentTimeMillis() - clickTime >= 259200000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getSourceTag() {
        long startTime = System.currentTimeMillis();
        String value = sourceTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSourceTag(String sourceTag) {
        long startTime = System.currentTimeMillis();
        this.sourceTag = sourceTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins the package name, a closing single quote and the click time, and ends with a closing
     * brace; sourceTag is not included.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackageName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
