/*
 * Pairs a nullable Boolean with a string tag, so callers can tell an unset flag from false and
 * test the tag against a candidate.
 */
package unnamed;

import android.text.TextUtils;

public class TaggedFlag {
    public Boolean flag;
    public String tag;

    public boolean getFlag() {
        return this.flag != null ? this.flag : false;
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A null or empty argument never matches, even when tag is null or empty too.
     */
    public boolean matchesTag(String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        if (isEmpty) {
            return false;
        }
        return TextUtils.equals(this.tag, str);
    }

    public void setFlag(boolean flag) {
        this.flag = flag ? Boolean.TRUE : Boolean.FALSE;
    }
}
