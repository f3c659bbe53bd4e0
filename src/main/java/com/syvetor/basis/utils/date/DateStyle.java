package com.syvetor.basis.utils.date;

/**
 * Date/time patterns the date helpers format and recognise; a "show only" pattern is never used to parse.
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd", false),
    HH_MM_SS("HH:mm:ss", false),
    HH_MM_SS_MERGE("HHmmss", false);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowOnly() {
        return showOnly;
    }
}
