package com.app.io.utils;

import com.obraren.tool.statistics.SensorsAnalyticsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the steps of the app's start (and their outcome) as analytics events. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void reportPairEvent(String event, String value) {
        report(event, "value", value);
    }

    public static void reportStateChange(String event, boolean state) {
        report(event, "state", state);
    }

    private static void report(String event, String key, Object value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalyticsHelper.trackEvent3(event, properties);
    }
}
