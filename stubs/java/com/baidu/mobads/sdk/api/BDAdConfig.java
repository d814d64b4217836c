// Stand-in for the Baidu Mobads ad SDK, which no registry serves: com.baidu.mobads.sdk.api.BDAdConfig (SDK set-up).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class BDAdConfig {
    static volatile boolean initialized;

    private final Context context;
    private final String appsid;

    private BDAdConfig(Context context, String appsid) {
        this.context = context;
        this.appsid = appsid;
    }

    /** The SDK fills loads once it is set up with an app id. */
    public void init() {
        if (TextUtils.isEmpty(appsid) || context == null) return;
        initialized = true;
        AdPlaceholder.trackActivities(context);
    }

    public static class Builder {
        private String appsid;

        public Builder setAppName(String appName) { return this; }

        public Builder setAppsid(String appsid) { this.appsid = appsid; return this; }

        public BDAdConfig build(Context context) { return new BDAdConfig(context, appsid); }
    }
}
