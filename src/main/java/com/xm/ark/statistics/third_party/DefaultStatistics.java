package com.xm.ark.statistics.third_party;

import android.content.Context;

import org.json.JSONObject;

/**
 * Used when the app names no third-party statistics channel: events go to no third party.
 */
public class DefaultStatistics extends BaseThirdPartyStatistics {
    @Override
    public void execUpload(Context context, String scene, JSONObject params) {
    }
}
