package com.syvetor.basis.crashreport;

/** How the user is told about a crash report. */
public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION,
    TOAST
}
