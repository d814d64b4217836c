// Stand-in for the Walle channel library's ChannelInfo (com.meituan.android.walle:library, not served here):
// the channel name and extra values read from the APK's signing block (ChannelUtils reads them itself).
package com.meituan.android.walle;

import java.util.Map;

public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }
}
