package com.xm.ark.adcore.core;

/** Hands one result back to the caller (e.g. the app's audit-mode handler in SceneAdParams). */
public interface ResultCallback<T> {
    void onResult(T result);
}
