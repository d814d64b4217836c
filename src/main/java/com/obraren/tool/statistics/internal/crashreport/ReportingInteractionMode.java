package com.obraren.tool.statistics.internal.crashreport;

/** How the user hears of a crash that was recorded. */
public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION,
    TOAST
}
