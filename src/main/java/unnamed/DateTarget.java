/*
 * Identifies a date target either by a Source2 holding text or by an AdInfo2 key. The two factory
 * methods each set just one of them. equals compares keys when both sides have one, otherwise
 * source texts when both have sources, and only then compares both fields together. toString
 * follows the same key-then-source preference.
 */
package unnamed;

import java.util.Objects;

public class DateTarget {
    public String label;
    public Source2 source;
    public AdInfo2 key;

    /**
     * Private, so instances come only from ofSource or ofKey; label stays null until it is
     * assigned directly.
     */
    private DateTarget() {
    }

    public static DateTarget ofSource(Source2 source) {
        DateTarget target = new DateTarget();
        target.source = source;
        return target;
    }

    public static DateTarget ofKey(AdInfo2 key) {
        DateTarget target = new DateTarget();
        target.key = key;
        return target;
    }

    public boolean hasSource() {
        return source != null;
    }

    public boolean hasKey() {
        return key != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        DateTarget target = (DateTarget) o;
        // The label field never takes part in equality, and two targets with sources are equal
        // when their texts match even if the Source2 objects differ.
        if (hasKey() && target.hasKey()) {
            return Objects.equals(key, target.key);
        } else if (hasSource() && target.hasSource()) {
            return Objects.equals(source.text, target.source.text);
        }

        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(source, target.source) && Objects.equals(key, target.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, key);
    }

    @Override
    public String toString() {
        if (hasKey()) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key.getKeyName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key.getKeyValue() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (hasSource()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + source.text
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // Reached only when neither a key nor a source is set.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "}";
    }

    public static class Source2 {
        public String text;
    }
}
