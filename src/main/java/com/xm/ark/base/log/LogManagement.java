package com.xm.ark.base.log;

import com.xm.ark.debug.LogConfigStore;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Which log categories print: those switched on in the debug tools (LogConfigStore).
 */
public final class LogManagement {
    private static final LogManagement INSTANCE = new LogManagement();
    private volatile Set<LogConfigE> enabled;

    private LogManagement() {
    }

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    /**
     * @return true when the tag names a log category that is switched off
     */
    public boolean isDisEnable(String tag) {
        for (LogConfigE config : LogConfigE.values()) {
            if (config.name().equals(tag)) {
                return !enabledConfigs().contains(config);
            }
        }
        return false;
    }

    private Set<LogConfigE> enabledConfigs() {
        if (enabled == null) {
            Set<LogConfigE> set = EnumSet.noneOf(LogConfigE.class);
            set.addAll(Arrays.asList(LogConfigStore.loadEnabledLogConfigs()));
            enabled = set;
        }
        return enabled;
    }
}
