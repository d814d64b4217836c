/*
 * Runnable that throws VersionAccessError with the message given at construction each time it
 * runs.
 */
package com.xm.ark.debug.check;

public final class ErrorThrower implements Runnable {
    public final String message;

    @Override
    public final void run() {
        throw new VersionAccessError(this.message);
    }

    public ErrorThrower(String message) {
        this.message = message;
    }
}
