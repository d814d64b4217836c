package com.xm.ark.base.wx;

/**
 * The host app's WeChat login callback, handed to the SDK through its params.
 */
public interface IWxLoginCallback extends IWxLoginResultCallback {
}
