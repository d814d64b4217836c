package com.xm.ark.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * A third-party statistics channel that events are also uploaded to.
 */
public interface IThirdPartyStatistics {
    void execUpload(Context context, String scene, JSONObject params);
}
