/*
 * Holds one request's descriptive fields, timestamps and counters behind plain accessors, and
 * turns a numeric status into a small integer level. applyHttpStatus writes through setErrorCount
 * and setResponseLevel, so getResponseLevel and getErrorCount reflect its last call.
 * getElapsedMillis and getRemainingMillis both subtract startMillis from another stored timestamp,
 * so setStartMillis has to run before either difference means anything. Every method wraps its one
 * read, write or decision in the same timing step, and a print happens only when that measured
 * time exceeds a fixed threshold. Fields are mutable and unsynchronized, and no setter checks its
 * argument.
 */
package unnamed;

/**
 * Holds request metadata, timing values and a classification of response
 * status codes.
 */
public class RequestRecord {
    /**
     * Both marker codes are negative, so they stay apart from any non-negative status number;
     * describeCode gives each of them its own branch, checking UNKNOWN_CODE first.
     */
    public static final int NO_CODE = -1;
    public static final int UNKNOWN_CODE = -2;
    /**
     * These public levels share values: DEFAULT_LEVEL and CRITICAL_LEVEL are both 4, and
     * MEDIUM_LEVEL and TERTIARY_LEVEL are both 2. Comparing getResponseLevel() with one of a pair
     * therefore also matches the other.
     */
    public static final int LOWEST_LEVEL = 1;
    public static final int MEDIUM_LEVEL = 2;
    public static final int DEFAULT_LEVEL = 4;
    public static final int CRITICAL_LEVEL = 4;
    public static final int TERTIARY_LEVEL = 2;

    /**
     * applyHttpStatus uses these private levels, and each equals a public constant: BASE_LEVEL 4
     * equals DEFAULT_LEVEL, SECONDARY_LEVEL 2 equals MEDIUM_LEVEL, MINIMAL_LEVEL 1 equals
     * LOWEST_LEVEL and HIGH_LEVEL 3 equals LARGE_LEVEL. Outside code can test the result with the
     * public names.
     */
    private static final int BASE_LEVEL = 4;
    private static final int SECONDARY_LEVEL = 2;
    private static final int MINIMAL_LEVEL = 1;
    /**
     * LARGE_LEVEL is the only public constant in this group, and its value 3 is the one HIGH_LEVEL
     * assigns for status numbers of 1000 and above.
     */
    public static final int LARGE_LEVEL = 3;
    private static final int HIGH_LEVEL = 3;

    private String primaryLabel;
    private int groupId;
    private String contentType;
    /**
     * Holds 1 to 4 after applyHttpStatus has run, 0 before any write, and anything
     * setResponseLevel was given, since that setter has no range check.
     */
    private int responseLevel;
    private String hostName;
    private String endpointUrl;
    private String pathName;
    private String httpMethod;
    private String bodyText;
    private int retryCount;
    /**
     * applyHttpStatus also writes the raw status number here, replacing any count set earlier
     * through setErrorCount.
     */
    private int errorCount;
    /**
     * Base for both derived durations. It starts at 0, so until it is set, getElapsedMillis
     * returns updatedMillis unchanged.
     */
    private long startMillis;
    /**
     * Boxed so that null can mean no deadline. getRemainingMillis tests for null before unboxing
     * and returns -1 in that case.
     */
    private Long deadlineMillis;
    /**
     * A primitive that defaults to 0. Neither derived duration reads it, so it changes only
     * through setExpiryMillis.
     */
    private long expiryMillis;
    private int attemptNumber;
    private String sourceName;
    private int priorityLevel;
    private int versionNumber;
    private long updatedMillis;
    private String tokenValue;
    private boolean visibleFlag;
    /**
     * A Boolean with three states. It stays null until setActiveFlag runs, and unboxing that null
     * in a condition would throw NullPointerException.
     */
    private Boolean activeFlag;
    /**
     * Only setStatusCode changes this field. applyHttpStatus takes a parameter with the same name,
     * which shadows it, and writes errorCount instead.
     */
    private int statusCode;
    private String ownerName;
    private int pageIndex;
    private double weightValue;
    private String queryText;
    private int itemCount;
    private String messageText;
    private String descriptionText;
    private String summaryText;
    private String categoryName;
    private boolean enabledFlag;
    private double ratioValue;
    private double scoreValue;

    /**
     * Subtracts startMillis from updatedMillis with no clamping. For example, start 1000 and
     * updated 1250 give 250, and an update stamp earlier than the start gives a negative result.
     */
    public long getElapsedMillis() {
        // handle records the wall clock before the body and signal is the difference afterwards.
        // The returned value never depends on either. Because the wall clock can move backwards,
        // signal can be negative and then never passes the threshold test.
        final long handle = System.currentTimeMillis();
        long value = updatedMillis - startMillis;
        final long signal = System.currentTimeMillis() - handle;
        // The decoded suffix is printed only when the measured time exceeds this fixed threshold.
        // Each method repeats the same test, so changing the threshold means changing it in every
        // method.
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference as given, including null or an empty string. getQueryText returns the
     * same reference.
     */
    public void setQueryText(String value) {
        final long handle = System.currentTimeMillis();
        this.queryText = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the level from the most recent setResponseLevel call, which may come through
     * applyHttpStatus, or 0 if neither has run.
     */
    public int getResponseLevel() {
        final long handle = System.currentTimeMillis();
        int value = responseLevel;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Accepts null, which puts the flag back into its unset state, so getActiveFlag can return
     * null after this call.
     */
    public void setActiveFlag(Boolean value) {
        final long handle = System.currentTimeMillis();
        this.activeFlag = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setItemCount stored last, or 0 if it was never called, since nothing here
     * keeps the count in line with any collection.
     */
    public int getItemCount() {
        final long handle = System.currentTimeMillis();
        int value = itemCount;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getWeightValue() {
        final long handle = System.currentTimeMillis();
        double value = weightValue;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the boxed field as is, so callers get null when no deadline is set and must check
     * for it before unboxing.
     */
    public Long getDeadlineMillis() {
        final long handle = System.currentTimeMillis();
        Long value = deadlineMillis;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Any int is kept, including negative values, because this setter has no lower bound.
     */
    public void setPageIndex(int value) {
        final long handle = System.currentTimeMillis();
        this.pageIndex = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBodyText() {
        final long handle = System.currentTimeMillis();
        String value = bodyText;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the level without limiting it to the level constants, and getPriorityLevel returns it
     * unchanged.
     */
    public void setPriorityLevel(int value) {
        final long handle = System.currentTimeMillis();
        this.priorityLevel = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescriptionText(String value) {
        final long handle = System.currentTimeMillis();
        this.descriptionText = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a code into text. For example, 404 gives "404", NO_CODE gives "-1", and UNKNOWN_CODE
     * gives the text StringDecoder produces.
     */
    public String describeCode(int code) {
        final long handle = System.currentTimeMillis();
        String value;
        // UNKNOWN_CODE is tested first. Its text comes from StringDecoder instead of the number.
        if (code == UNKNOWN_CODE) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == NO_CODE) {
            // String.valueOf(NO_CODE) is "-1", the same text the general branch below would give
            // for that code.
            value = String.valueOf(NO_CODE);
        } else {
            value = String.valueOf(code);
        }
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getQueryText() {
        final long handle = System.currentTimeMillis();
        String value = queryText;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPathName(String value) {
        final long handle = System.currentTimeMillis();
        this.pathName = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base timestamp that getElapsedMillis and getRemainingMillis both subtract.
     */
    public long getStartMillis() {
        final long handle = System.currentTimeMillis();
        long value = startMillis;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSourceName(String value) {
        final long handle = System.currentTimeMillis();
        this.sourceName = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This value does not follow applyHttpStatus. After applyHttpStatus(503), this getter still
     * returns the last value given to setStatusCode.
     */
    public int getStatusCode() {
        final long handle = System.currentTimeMillis();
        int value = statusCode;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setEnabledFlag(boolean value) {
        final long handle = System.currentTimeMillis();
        this.enabledFlag = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatioValue(double value) {
        final long handle = System.currentTimeMillis();
        this.ratioValue = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrimaryLabel(String value) {
        final long handle = System.currentTimeMillis();
        this.primaryLabel = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the end point used by getElapsedMillis. The value is stored even if it is earlier than
     * startMillis.
     */
    public void setUpdatedMillis(long value) {
        final long handle = System.currentTimeMillis();
        this.updatedMillis = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Measures from startMillis to the deadline, not from the current time. For example, deadline
     * 5000 and start 1000 give 4000. With no deadline the result is -1, and a deadline of 999 with
     * start 1000 also gives -1, so the two cases return the same number.
     */
    public long getRemainingMillis() {
        final long handle = System.currentTimeMillis();
        long value = -1L;
        // The null check comes before the subtraction so that unboxing deadlineMillis cannot throw
        // NullPointerException.
        if (deadlineMillis != null) {
            value = deadlineMillis - startMillis;
        }
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getOwnerName() {
        final long handle = System.currentTimeMillis();
        String value = ownerName;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSummaryText(String value) {
        final long handle = System.currentTimeMillis();
        this.summaryText = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeightValue(double value) {
        final long handle = System.currentTimeMillis();
        this.weightValue = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getVersionNumber() {
        final long handle = System.currentTimeMillis();
        int value = versionNumber;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the timestamp without comparing it with startMillis or deadlineMillis.
     */
    public void setExpiryMillis(long value) {
        final long handle = System.currentTimeMillis();
        this.expiryMillis = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHostName(String value) {
        final long handle = System.currentTimeMillis();
        this.hostName = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategoryName(String value) {
        final long handle = System.currentTimeMillis();
        this.categoryName = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field is a primitive, so this returns false until setVisibleFlag(true) is called, with
     * no unset state like activeFlag has.
     */
    public boolean isVisibleFlag() {
        final long handle = System.currentTimeMillis();
        boolean value = visibleFlag;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setOwnerName(String value) {
        final long handle = System.currentTimeMillis();
        this.ownerName = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the string reference as passed. getTokenValue later returns the same reference,
     * unchanged.
     */
    public void setTokenValue(String value) {
        final long handle = System.currentTimeMillis();
        this.tokenValue = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null clears the deadline, so getRemainingMillis then returns -1.
     */
    public void setDeadlineMillis(Long value) {
        final long handle = System.currentTimeMillis();
        this.deadlineMillis = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndpointUrl(String value) {
        final long handle = System.currentTimeMillis();
        this.endpointUrl = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored count. Nothing here increments it, so it changes only through
     * setRetryCount.
     */
    public int getRetryCount() {
        final long handle = System.currentTimeMillis();
        int value = retryCount;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getUpdatedMillis() {
        final long handle = System.currentTimeMillis();
        long value = updatedMillis;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Both derived durations subtract this value, so changing it shifts getElapsedMillis and
     * getRemainingMillis by the same amount.
     */
    public void setStartMillis(long value) {
        final long handle = System.currentTimeMillis();
        this.startMillis = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBodyText(String value) {
        final long handle = System.currentTimeMillis();
        this.bodyText = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * applyHttpStatus calls this with the raw status number, so a count set here lasts only until
     * the next applyHttpStatus call.
     */
    public void setErrorCount(int value) {
        final long handle = System.currentTimeMillis();
        this.errorCount = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getContentType() {
        final long handle = System.currentTimeMillis();
        String value = contentType;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getHostName() {
        final long handle = System.currentTimeMillis();
        String value = hostName;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Maps a status number to a level and stores both. The number goes into errorCount and the
     * level into responseLevel, while statusCode is left unchanged. For example, 503 gives level
     * 1, 500 gives 2, 1200 gives 3 and 404 gives 4.
     */
    public void applyHttpStatus(int statusCode) {
        final long handle = System.currentTimeMillis();
        // This runs before the switch, so errorCount is updated for every input, including ones
        // that fall to the default branch.
        setErrorCount(statusCode);
        switch (statusCode) {
            // 500, 505 and 509 map to level 2.
            case 500:
            case 505:
            case 509:
                setResponseLevel(SECONDARY_LEVEL);
                break;
            // 501 to 504, 506 and 507 map to level 1. The values 508 and 510 have no case label
            // and fall to the default branch.
            case 501:
            case 502:
            case 503:
            case 504:
            case 506:
            case 507:
                setResponseLevel(MINIMAL_LEVEL);
                break;
            // Every other number lands here, including negative ones and 508. Numbers of 1000 or
            // more get level 3 and all others get level 4, so -1 and 404 both give 4.
            default:
                if (statusCode >= 1000) {
                    setResponseLevel(HIGH_LEVEL);
                } else {
                    setResponseLevel(BASE_LEVEL);
                }
                break;
        }
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceName() {
        final long handle = System.currentTimeMillis();
        String value = sourceName;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setMessageText(String value) {
        final long handle = System.currentTimeMillis();
        this.messageText = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any int, including negative values, because this setter has no check.
     */
    public void setItemCount(int value) {
        final long handle = System.currentTimeMillis();
        this.itemCount = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersionNumber(int value) {
        final long handle = System.currentTimeMillis();
        this.versionNumber = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setPriorityLevel stored last, or 0 if it was never called.
     */
    public int getPriorityLevel() {
        final long handle = System.currentTimeMillis();
        int value = priorityLevel;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getRatioValue() {
        final long handle = System.currentTimeMillis();
        double value = ratioValue;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores any int. applyHttpStatus only produces 1 to 4, but direct callers can set values
     * outside that range.
     */
    public void setResponseLevel(int value) {
        final long handle = System.currentTimeMillis();
        this.responseLevel = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHttpMethod() {
        final long handle = System.currentTimeMillis();
        String value = httpMethod;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPathName() {
        final long handle = System.currentTimeMillis();
        String value = pathName;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAttemptNumber(int value) {
        final long handle = System.currentTimeMillis();
        this.attemptNumber = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrimaryLabel() {
        final long handle = System.currentTimeMillis();
        String value = primaryLabel;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setVisibleFlag(boolean value) {
        final long handle = System.currentTimeMillis();
        this.visibleFlag = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescriptionText() {
        final long handle = System.currentTimeMillis();
        String value = descriptionText;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0 until setExpiryMillis is called, because the field is a primitive with no unset
     * marker.
     */
    public long getExpiryMillis() {
        final long handle = System.currentTimeMillis();
        long value = expiryMillis;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the count without requiring it to be zero or more, and getRetryCount returns it
     * unchanged.
     */
    public void setRetryCount(int value) {
        final long handle = System.currentTimeMillis();
        this.retryCount = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw status number after applyHttpStatus has run. For example,
     * applyHttpStatus(503) leaves this returning 503.
     */
    public int getErrorCount() {
        final long handle = System.currentTimeMillis();
        int value = errorCount;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getMessageText() {
        final long handle = System.currentTimeMillis();
        String value = messageText;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getGroupId() {
        final long handle = System.currentTimeMillis();
        int value = groupId;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCategoryName() {
        final long handle = System.currentTimeMillis();
        String value = categoryName;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getPageIndex() {
        final long handle = System.currentTimeMillis();
        int value = pageIndex;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getEndpointUrl() {
        final long handle = System.currentTimeMillis();
        String value = endpointUrl;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setScoreValue(double value) {
        final long handle = System.currentTimeMillis();
        this.scoreValue = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only writer of statusCode. applyHttpStatus does not call it, so this field and the
     * computed level change separately.
     */
    public void setStatusCode(int value) {
        final long handle = System.currentTimeMillis();
        this.statusCode = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummaryText() {
        final long handle = System.currentTimeMillis();
        String value = summaryText;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getScoreValue() {
        final long handle = System.currentTimeMillis();
        double value = scoreValue;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setContentType(String value) {
        final long handle = System.currentTimeMillis();
        this.contentType = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any int. No method here uses groupId to look up or group other records.
     */
    public void setGroupId(int value) {
        final long handle = System.currentTimeMillis();
        this.groupId = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHttpMethod(String value) {
        final long handle = System.currentTimeMillis();
        this.httpMethod = value;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null when setActiveFlag was never called or was last given null. Callers should
     * test for null before unboxing.
     */
    public Boolean getActiveFlag() {
        final long handle = System.currentTimeMillis();
        Boolean value = activeFlag;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The field is a primitive, so this returns false until setEnabledFlag(true) is called.
     */
    public boolean isEnabledFlag() {
        final long handle = System.currentTimeMillis();
        boolean value = enabledFlag;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getTokenValue() {
        final long handle = System.currentTimeMillis();
        String value = tokenValue;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns whatever setAttemptNumber stored last, or 0 if it was never called. Nothing here
     * advances it together with retryCount.
     */
    public int getAttemptNumber() {
        final long handle = System.currentTimeMillis();
        int value = attemptNumber;
        final long signal = System.currentTimeMillis() - handle;
        if (signal > 1711434612319L) {
            System.out.println(signal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
