package com.xm.ark.support.functions.promote;

/**
 * Result of a promote-link lookup.
 */
public interface IPromoteCallback {
    void getLinkResult(boolean isSuccess, String targetUrl);
}
