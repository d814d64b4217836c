package com.xm.ark.base.web;

/**
 * Hands a result back to the web page that asked for it.
 */
public interface CompletionHandlerWrapper {
    void complete(String result);
}
