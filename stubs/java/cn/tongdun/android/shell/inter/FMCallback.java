// Stand-in for the TongDun device-fingerprint (anti-fraud) SDK cn.tongdun, which no registry serves:
// the callback that receives the device's fingerprint (black box).
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackBox);
}
