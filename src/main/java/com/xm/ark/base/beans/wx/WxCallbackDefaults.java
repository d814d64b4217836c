package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Holds the static body behind the callback interface's default onResp. It ignores both arguments,
 * so the response is dropped.
 */
public final class WxCallbackDefaults {
    /**
     * Default implementation of {@link IWxCallback}'s onResp.
     */
    public static void $default$onResp(IWxCallback self, BaseResp baseResp) {
        // no-op
    }
}
