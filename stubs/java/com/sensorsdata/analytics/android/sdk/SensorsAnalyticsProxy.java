// Stand-in for the analytics SDK's API proxy class, which no served SensorsAnalyticsSDK version has; only
// com.obraren.tool.statistics.SensorsAnalyticsHelper creates one (to stand in for the SDK's instance in its registry).
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsAnalyticsProxy {
    private final SensorsDataAPI api;

    public SensorsAnalyticsProxy(SensorsDataAPI api) {
        this.api = api;
    }

    /** Tracks an event through the SDK instance it stands for. */
    public void track(String eventName, JSONObject properties) {
        api.track(eventName, properties);
    }
}
