package com.xm.ark.debug.check;

/**
 * Thrown (on the main thread) when a debug check finds the SDK set up wrongly, so the fault cannot go unnoticed.
 */
public class VersionAccessError extends Error {
    public VersionAccessError(String message) {
        super(message);
    }
}
