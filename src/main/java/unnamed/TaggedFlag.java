package unnamed;

import android.text.TextUtils;

public class TaggedFlag {
    public Boolean flag;
    public String tag;

    public boolean getFlag() {
        boolean booleanValue = this.flag != null ? this.flag : false;
        return booleanValue;
    }

    public boolean hasFlag() {
        boolean isNotNull = this.flag != null;
        return isNotNull;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean matchesTag(String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        if (isEmpty) {
            return false;
        }
        boolean tagEquals = TextUtils.equals(this.tag, str);
        return tagEquals;
    }

    public void setFlag(boolean flag) {
        this.flag = flag ? Boolean.TRUE : Boolean.FALSE;
    }
}
