// Stand-in for the Pangle (CSJ) ad SDK interface com.bytedance.sdk.openadsdk.TTAppDownloadListener
// (no registry serves the SDK): progress of an advertised app's download. The stand-in downloads nothing.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
