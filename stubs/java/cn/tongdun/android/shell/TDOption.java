// Stand-in for the TongDun device-fingerprint (anti-fraud) SDK cn.tongdun, which no registry serves:
// the SDK's options, built by FMAgent.Builder.
package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

public class TDOption {
    final boolean production;
    final FMCallback callback;

    TDOption(boolean production, FMCallback callback) {
        this.production = production;
        this.callback = callback;
    }
}
