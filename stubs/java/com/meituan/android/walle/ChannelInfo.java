// Stand-in for the Walle channel library's ChannelInfo (the library is on no registry reachable here): the channel and the
// extra values read from the APK's channel block (com.xm.ark.channel.library.ChannelUtils builds it).
package com.meituan.android.walle;

import java.util.Map;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
