/*
 * A data holder of six string fields with getters and setters. equals and hashCode cover all six
 * in the same order: version, code, channel, label, name, region. canEqual keeps equals symmetric
 * with subclasses, and toString joins the values between decoded separator texts.
 */
package unnamed;

// Every method times itself and prints a notice when the run time passes a fixed threshold.
public class ConfigRecord {
    /**
     * All six fields start null and may stay null, and equals, hashCode and toString each accept
     * null values.
     */
    private String name;
    private String code;
    private String region;
    private String label;
    private String channel;
    private String version;

    public void setName(String name) {
        // start and elapsed bracket one field write, so elapsed is normally zero or a few
        // milliseconds; the same constant is the threshold in every method of this class.
        long start = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - start;
        // When the threshold is passed, the notice is the elapsed count followed by the result of
        // StringDecoder.decode on two empty arrays, written to standard output.
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by equals, hashCode and toString through this getter rather than the field, so an
     * override here changes all three.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Each return path below repeats the timing block, so exactly one threshold check happens
        // per call whichever branch decides the result.
        long start = System.currentTimeMillis();
        boolean result;
        if (other == this) {
            result = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612328L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (!(other instanceof ConfigRecord)) {
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612328L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            ConfigRecord that = (ConfigRecord)other;
            // canEqual is asked of the other object, so a subclass that overrides canEqual to
            // reject plain ConfigRecord instances makes both directions of equals return false.
            if (!that.canEqual(this)) {
                result = false;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612328L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                Object thisValue;
                Object otherValue;
                // Breaking out of the labeled block skips the false return; falling through means
                // a mismatch. Example: version "1" against null takes the else branch,
                // "1".equals(null) is false, so the method returns false.
                checkVersion: {
                    thisValue = this.getVersion();
                    otherValue = that.getVersion();
                    // Two null values count as equal; one null and one non-null value do not.
                    if (thisValue == null) {
                        if (otherValue == null) {
                            break checkVersion;
                        }
                    } else if (thisValue.equals(otherValue)) {
                        break checkVersion;
                    }

                    result = false;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612328L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                checkCode: {
                    thisValue = this.getCode();
                    otherValue = that.getCode();
                    if (thisValue == null) {
                        if (otherValue == null) {
                            break checkCode;
                        }
                    } else if (thisValue.equals(otherValue)) {
                        break checkCode;
                    }

                    result = false;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612328L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                // Channel uses inverted tests instead of a labeled block, with the same rule: both
                // null or equal passes, anything else returns false.
                thisValue = this.getChannel();
                otherValue = that.getChannel();
                if (thisValue == null) {
                    if (otherValue != null) {
                        result = false;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1711434612328L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!thisValue.equals(otherValue)) {
                    result = false;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612328L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                // thisField and otherField are reused by the name and region checks that follow.
                Object thisField = this.getLabel();
                Object otherField = that.getLabel();
                if (thisField == null) {
                    if (otherField != null) {
                        result = false;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1711434612328L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!thisField.equals(otherField)) {
                    result = false;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612328L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                // Name and region return to the labeled-block form, with the same null handling as
                // version and code.
                checkName: {
                    thisField = this.getName();
                    otherField = that.getName();
                    if (thisField == null) {
                        if (otherField == null) {
                            break checkName;
                        }
                    } else if (thisField.equals(otherField)) {
                        break checkName;
                    }

                    result = false;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612328L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                checkRegion: {
                    thisField = this.getRegion();
                    otherField = that.getRegion();
                    if (thisField == null) {
                        if (otherField == null) {
                            break checkRegion;
                        }
                    } else if (thisField.equals(otherField)) {
                        break checkRegion;
                    }

                    result = false;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612328L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                // Reached only when all six fields matched.
                result = true;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612328L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Each step is hash * 59 plus the field's hash, or 43 for null, in int arithmetic that
        // wraps. With all fields null the steps give 102, 6061, 357642, 21100921, 1244954382, then
        // the product 73452308538 wraps to 437864506, plus 43 is 437864549.
        byte result = 1;
        Object $version = this.getVersion();
        int hash = result * 59 + ($version == null ? 43 : $version.hashCode());
        Object $code = this.getCode();
        hash = hash * 59 + ($code == null ? 43 : $code.hashCode());
        Object $channel = this.getChannel();
        hash = hash * 59 + ($channel == null ? 43 : $channel.hashCode());
        Object $label = this.getLabel();
        hash = hash * 59 + ($label == null ? 43 : $label.hashCode());
        Object $name = this.getName();
        hash = hash * 59 + ($name == null ? 43 : $name.hashCode());
        Object $region = this.getRegion();
        hash = hash * 59 + ($region == null ? 43 : $region.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    /**
     * No validation is done; any string or null is stored as given.
     */
    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Second field compared by equals, after version.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String code = this.code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Fourth field compared by equals, after channel.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * First field compared by equals and first mixed into hashCode, so it has the largest
     * multiplier power in the hash.
     */
    public String getVersion() {
        long start = System.currentTimeMillis();
        String version = this.version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Setting any of the six fields changes hashCode, so a record held in a hashed collection is
     * no longer found under its old hash after a set.
     */
    public void setChannel(String channel) {
        long start = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as a plain string; no ordering or numeric parsing is applied.
     */
    public void setVersion(String version) {
        long start = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Region is compared last by equals and added last in hashCode.
     */
    public void setRegion(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setRegion has been called.
     */
    public String getRegion() {
        long start = System.currentTimeMillis();
        String region = this.region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Like the other setters, null is accepted and matches only another null in equals.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        // instanceof returns false for null, so canEqual(null) is false.
        boolean result = other instanceof ConfigRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Third field compared by equals, after code.
     */
    public String getChannel() {
        long start = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Values are joined in the equals order; a null field appears as the text "null" through
        // string concatenation.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRegion()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Timed around the whole string build, including the seven decode calls.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
