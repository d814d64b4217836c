/*
 * Runs the root, debug, ad-version and emulator checks in that order and returns true at the first
 * one that reports a problem, so the later checks do not run.
 */
package com.xm.ark.debug.check;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CheckChain extends BaseCheck {

    private final List<BaseCheck> checks = new ArrayList<>();

    private CheckChain() {
        // Null makes BaseCheck create its lists for the chain itself.
        super(null);
        checks.add(new RootCheck(this));
        checks.add(new DebugCheck(this));
        checks.add(new AdVersionCheck(this));
        checks.add(new EmulatorCheck(this));
    }

    public static CheckChain create() {
        return new CheckChain();
    }

    @Override
    public boolean detect(Context context) {
        for (BaseCheck check : checks) {
            if (check.detect(context)) {
                return true;
            }
        }
        return false;
    }
}
