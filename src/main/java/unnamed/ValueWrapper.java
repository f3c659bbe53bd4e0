/*
 * Holds one String that is fixed at construction and never changes. getValue and getValueSnapshot
 * return the same final field, so the snapshot always equals the current value. toString joins
 * StringCipher.decrypt results, the value and Object.toString (class name and hash), so two
 * wrappers with equal values still print differently. Each method times itself and prints the
 * elapsed time only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 一个值的包装器
 */
public class ValueWrapper {

    /**
     * The constructor accepts null unchecked; toString then prints "null" in its place.
     */
    private final String value;

    public ValueWrapper(String value) {
        this.value = value;
    }

    public String getValue() {
        {long gstartup_tracer_ts = System.currentTimeMillis();
        {String gstartup_tracer_return = value;
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612569L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return gstartup_tracer_return;}}
    }

    /**
     * 获取某个时刻的快照
     *
     * @return {@link #value}
     */
    public String getValueSnapshot() {
        {long gstartup_tracer_ts = System.currentTimeMillis();
        {String gstartup_tracer_return = value;
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612569L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return gstartup_tracer_return;}}
    }

    @NonNull
    @Override
    public String toString() {
        {long gstartup_tracer_ts = System.currentTimeMillis();
        {String gstartup_tracer_return = StringCipher.decrypt(new byte[]{}, new byte[]{}) + value + StringCipher.decrypt(new byte[]{}, new byte[]{}) + super.toString();
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612569L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return gstartup_tracer_return;}}
    }
}
