/*
 * Holds a mutable settings record with one nested options record, and gives both value equality,
 * hashing and a text form built from every field. Each getter and setter reads or writes one field
 * directly. equals first checks identity and type, then compares primitives, then strings, then
 * the nested section, and returns at the first difference. hashCode folds the same fields in the
 * same way, so equal objects hash alike. toString joins the field values with fragments returned
 * by StringDecoder. Nothing here synchronizes access, so one instance shared between threads needs
 * outside coordination.
 */
package unnamed;

import java.util.Arrays;

public class ProfileSettings {
    private String label;
    private String code;
    private String owner;
    private int count;
    /**
     * Nested options object that takes part in equality and hashing through ProfileOptions.equals
     * and hashCode, so changes inside it change how this object compares.
     */
    private ProfileOptions section;

    /**
     * Like the other String fields, this starts as null until a setter runs, and equals, hashCode
     * and toString all accept null here.
     */
    private String region;

    private String title;

    /**
     * Also read directly by isLevelZero, so a fresh instance with no setLevel call reports true
     * there.
     */
    private int level;

    private String tag;

    /**
     * Starts false, so a fresh instance adds 97 for this flag in hashCode.
     */
    private boolean enabled = false;

    /**
     * Stores the value as given, with no check for null or empty text; equals and hashCode treat
     * null as a distinct value.
     */
    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored reference, not a copy, so a caller who changes the returned options also
     * changes this object's equality and hash.
     */
    public ProfileOptions getSection() {
        long start = System.currentTimeMillis();
        ProfileOptions value = section;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A later equals call compares owner case-sensitively through String.equals, so "Admin" and
     * "admin" make two settings unequal.
     */
    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compares all ten fields. The order is level, count, enabled, then the six strings, then
     * section, and the first mismatch ends the call with false.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        // When o is this very object, every field check is skipped and the final branch returns
        // true.
        if (o != this) {
            // A null argument fails instanceof, so equals(null) returns false here without
            // dereferencing anything.
            if (!(o instanceof ProfileSettings)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            ProfileSettings other = (ProfileSettings) o;
            // Asks the other object whether it accepts this one, so a subclass that overrides
            // canEqual to reject plain ProfileSettings makes equality fail in both directions.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // The int and boolean fields are compared before any string, so mismatches there cost
            // no String.equals calls.
            if (getLevel() != other.getLevel()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (getCount() != other.getCount()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (isEnabled() != other.isEnabled()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String ownCode = getCode(), otherCode = other.getCode();
            // Null-safe comparison where two nulls count as equal and null against any string
            // counts as different; for example code null versus "A" returns false, while null
            // versus null goes on to region.
            if ((ownCode == null) ? (otherCode != null) : !ownCode.equals(otherCode)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // Region, label, owner, tag and title follow the same null-safe pattern as code.
            String ownRegion = getRegion(), otherRegion = other.getRegion();
            if ((ownRegion == null) ? (otherRegion != null) : !ownRegion.equals(otherRegion)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String ownLabel = getLabel(), otherLabel = other.getLabel();
            if ((ownLabel == null) ? (otherLabel != null) : !ownLabel.equals(otherLabel)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String ownOwner = getOwner(), otherOwner = other.getOwner();
            if ((ownOwner == null) ? (otherOwner != null) : !ownOwner.equals(otherOwner)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String ownTag = getTag(), otherTag = other.getTag();
            if ((ownTag == null) ? (otherTag != null) : !ownTag.equals(otherTag)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String ownTitle = getTitle(), otherTitle = other.getTitle();
            if ((ownTitle == null) ? (otherTitle != null) : !ownTitle.equals(otherTitle)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // Delegates to ProfileOptions.equals, which in turn compares the items arrays element
            // by element, so two settings holding distinct but equal options objects are still
            // equal.
            ProfileOptions ownSection = getSection(), otherSection = other.getSection();
            if ((ownSection == null) ? (otherSection != null) : !ownSection.equals(otherSection)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only when every field matched. The identity shortcut returns true below.
            return true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds that field's value. Int
     * arithmetic wraps on overflow without error. For a fresh instance, level 0 gives 59, count 0
     * gives 3481, and enabled false gives 3481 × 59 + 97 = 205476 before the strings are folded
     * in.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = 1;
        result = result * 59 + getLevel();
        result = result * 59 + getCount();
        // The flag maps to 79 or 97 rather than 1 or 0, so true and false shift the running value
        // by different amounts.
        result = result * 59 + (isEnabled() ? 79 : 97);
        String codeValue = getCode();
        // Null contributes 43 instead of calling hashCode, which keeps unset fields from throwing
        // and still changes the result.
        result = result * 59 + ((codeValue == null) ? 43 : codeValue.hashCode());
        String regionValue = getRegion();
        result = result * 59 + ((regionValue == null) ? 43 : regionValue.hashCode());
        String labelValue = getLabel();
        result = result * 59 + ((labelValue == null) ? 43 : labelValue.hashCode());
        String ownerValue = getOwner();
        result = result * 59 + ((ownerValue == null) ? 43 : ownerValue.hashCode());
        String tagValue = getTag();
        result = result * 59 + ((tagValue == null) ? 43 : tagValue.hashCode());
        String titleValue = getTitle();
        result = result * 59 + ((titleValue == null) ? 43 : titleValue.hashCode());
        ProfileOptions sectionValue = getSection();
        // Uses the section's own hashCode, so changing the nested options after this object is
        // placed in a hash-based collection changes its hash.
        result = result * 59 + ((sectionValue == null) ? 43 : sectionValue.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Is the getter that equals, hashCode and toString use for the enabled flag.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns null until setOwner has been called.
     */
    public String getOwner() {
        long start = System.currentTimeMillis();
        String value = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Accepts any int, negatives included; equals compares counts exactly.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null until setRegion has been called.
     */
    public String getRegion() {
        long start = System.currentTimeMillis();
        String value = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * The stored region joins equals and hashCode right away, so changing it on an object held in
     * a hash set leaves it filed under its old hash.
     */
    public void setRegion(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns 0 until setCount has been called.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that options object show
     * through here.
     */
    public void setSection(ProfileOptions section) {
        long start = System.currentTimeMillis();
        this.section = section;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the level field directly, not through getLevel, and is true for the default 0 as well
     * as after setLevel(0).
     */
    public boolean isLevelZero() {
        long start = System.currentTimeMillis();
        boolean value = (this.level == 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the tag unchanged, null included; equals then compares it null-safely.
     */
    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null until setTitle has been called.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Overwrites the default false; the value then shifts hashCode between 79 and 97 for this
     * field.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored code, which may be null.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String value = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns null until setTag has been called.
     */
    public String getTag() {
        long start = System.currentTimeMillis();
        String value = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * True for any ProfileSettings instance, subclasses included, and false for null. equals calls
     * this on the other object to keep the comparison symmetric.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean value = other instanceof ProfileSettings;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Label joins equality and hashing, so two settings differing only in label are unequal.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Is the getter through which equals and hashCode read the level.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Any int is accepted. Only the value 0 makes isLevelZero return true.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the text by string concatenation, so null fields appear as the word null. The section
     * is rendered through ProfileOptions.toString, and a null section also prints as null. The
     * field order here differs from the declaration order.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSection() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612560L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    /**
     * Is a final nested options record with eight fields, one of them a String array. Because the
     * class is final, its equals relies on instanceof alone and has no canEqual step, and no
     * subclass can break symmetry.
     */
    public static final class ProfileOptions {
        private String name;

        private int rank;

        private String kind;

        private String detail;

        private String note;

        /**
         * Is compared and hashed by content through the Arrays deep methods, not by reference.
         */
        private String[] items;

        private String path;

        private String key;

        /**
         * Stores the caller's array itself, so later element changes by the caller alter equals
         * and hashCode results for this object.
         */
        public void setItems(String[] items) {
            long start = System.currentTimeMillis();
            this.items = items;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void setName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Checks rank first, then path, note, detail, name, kind and key null-safely, then the
         * items contents, and returns false at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            // When o is this very object, the comparison is skipped and true is returned at the
            // end.
            if (o != this) {
                // A null argument fails instanceof and yields false.
                if (!(o instanceof ProfileOptions)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                ProfileOptions other = (ProfileOptions) o;
                if (getRank() != other.getRank()) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // Null-safe: two null paths match, while null against "x" fails.
                String ownPath = getPath(), otherPath = other.getPath();
                if ((ownPath == null) ? (otherPath != null) : !ownPath.equals(otherPath)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                String ownNote = getNote(), otherNote = other.getNote();
                if ((ownNote == null) ? (otherNote != null) : !ownNote.equals(otherNote)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                String ownDetail = getDetail(), otherDetail = other.getDetail();
                if ((ownDetail == null) ? (otherDetail != null) : !ownDetail.equals(otherDetail)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                String ownName = getName(), otherName = other.getName();
                if ((ownName == null) ? (otherName != null) : !ownName.equals(otherName)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                String ownKind = getKind(), otherKind = other.getKind();
                if ((ownKind == null) ? (otherKind != null) : !ownKind.equals(otherKind)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                String ownKey = getKey(), otherKey = other.getKey();
                if ((ownKey == null) ? (otherKey != null) : !ownKey.equals(otherKey)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // Arrays.deepEquals treats two null arrays as equal, but a null array and an empty
                // array as different, and compares elements with their own equals.
                if (!Arrays.deepEquals(getItems(), other.getItems())) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612560L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612560L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every field matched at this point. Identity is handled by the branch below.
                return true;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        /**
         * Uses the same multiply-by-59 fold as the outer class, over the same fields equals
         * checks. For a fresh object with rank 0, the first step gives 59, then a null path gives
         * 59 × 59 + 43 = 3524, and so on.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = 1;
            // Rank is added as-is, so a negative rank lowers the running value instead of failing.
            result = result * 59 + getRank();
            String pathValue = getPath();
            // An unset path contributes the fixed 43 rather than calling hashCode on null.
            result = result * 59 + ((pathValue == null) ? 43 : pathValue.hashCode());
            String noteValue = getNote();
            result = result * 59 + ((noteValue == null) ? 43 : noteValue.hashCode());
            String detailValue = getDetail();
            result = result * 59 + ((detailValue == null) ? 43 : detailValue.hashCode());
            String nameValue = getName();
            result = result * 59 + ((nameValue == null) ? 43 : nameValue.hashCode());
            String kindValue = getKind();
            result = result * 59 + ((kindValue == null) ? 43 : kindValue.hashCode());
            String keyValue = getKey();
            result = result * 59 + ((keyValue == null) ? 43 : keyValue.hashCode());
            // deepHashCode returns 0 for a null array and hashes elements by content, matching the
            // deepEquals check.
            result = result * 59 + Arrays.deepHashCode(getItems());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        /**
         * A later equals call compares kind exactly, so differing case makes two options unequal.
         */
        public void setKind(String kind) {
            long start = System.currentTimeMillis();
            this.kind = kind;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns null until setPath has been called.
         */
        public String getPath() {
            long start = System.currentTimeMillis();
            String value = path;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }

        /**
         * Note joins equals and hashCode, so changing it after the options are stored in a
         * hash-based collection moves their hash.
         */
        public void setNote(String note) {
            long start = System.currentTimeMillis();
            this.note = note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns null until setName has been called.
         */
        public String getName() {
            long start = System.currentTimeMillis();
            String value = name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }

        /**
         * Returns the stored array itself, so writing into it changes this object's contents.
         */
        public String[] getItems() {
            long start = System.currentTimeMillis();
            String[] value = items;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }

        /**
         * Stores the path unchanged, with no check for empty or null text.
         */
        public void setPath(String path) {
            long start = System.currentTimeMillis();
            this.path = path;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns null until setKey has been called.
         */
        public String getKey() {
            long start = System.currentTimeMillis();
            String value = key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }

        /**
         * Is compared null-safely by equals: two null keys match.
         */
        public void setKey(String key) {
            long start = System.currentTimeMillis();
            this.key = key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Detail takes part in equality, hashing and the text form alike.
         */
        public void setDetail(String detail) {
            long start = System.currentTimeMillis();
            this.detail = detail;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Accepts any int. equals compares ranks before any string field.
         */
        public void setRank(int rank) {
            long start = System.currentTimeMillis();
            this.rank = rank;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns null until setKind has been called.
         */
        public String getKind() {
            long start = System.currentTimeMillis();
            String value = kind;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }

        /**
         * Returns 0 until setRank has been called.
         */
        public int getRank() {
            long start = System.currentTimeMillis();
            int value = rank;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }

        /**
         * Returns null until setDetail has been called.
         */
        public String getDetail() {
            long start = System.currentTimeMillis();
            String value = detail;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }

        /**
         * Returns null until setNote has been called.
         */
        public String getNote() {
            long start = System.currentTimeMillis();
            String value = note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }

        /**
         * Joins the fields with decoded fragments. Arrays.deepToString prints the array's
         * elements, or null when no array was set, so the text reflects contents rather than the
         * array reference.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKind() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(getItems()) + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612560L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return text;
        }
    }
}
