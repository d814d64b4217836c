// Stand-in for the TongDun device-fingerprint (anti-fraud) SDK cn.tongdun, which no registry serves:
// it collects nothing and reports no fingerprint: onEvent answers "" and the callback is never given one.
package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.inter.FMCallback;

public final class FMAgent {
    private static volatile TDOption option;

    private FMAgent() {}

    public static void init(Context context, TDOption tdOption) {
        option = tdOption;
    }

    /** The device's black box: none is made by the stand-in. */
    public static String onEvent(Context context) {
        return "";
    }

    public static class Builder {
        private boolean production;
        private FMCallback callback;

        public Builder production(boolean production) { this.production = production; return this; }

        public Builder callback(FMCallback callback) { this.callback = callback; return this; }

        public Builder disableInstallPackageList() { return this; }

        public Builder disableSensor() { return this; }

        public TDOption build() { return new TDOption(production, callback); }
    }
}
