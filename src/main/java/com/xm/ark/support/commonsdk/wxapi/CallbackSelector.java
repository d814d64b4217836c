/*
 * Routes WeChat SDK responses and login-authorization results to registered listeners, picking one
 * of two dispatchers by an integer state. Both dispatchers pass raw responses to every non-null
 * listener in their list. When an authorization succeeds but was not bound before, they first ask
 * the user service to bind the WeChat info to the account, then report either the original result
 * or a built failure. The web dispatcher also notifies one inner callback ahead of its list, and
 * both lists are cleared after each login result.
 */
package com.xm.ark.support.commonsdk.wxapi;

import com.quavafen.callshow.StringDecryptor;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.util.List;

class CallbackSelector {
    private final IWxCallback sdkCallback;
    private final IWxCallback webCallback;

    /**
     * The lists are stored by reference, so listeners the caller adds after construction are still
     * reached, and the clears inside the dispatchers empty the caller's lists.
     */
    CallbackSelector(List<IWxCallback> webCallbackRef, List<IWxCallback> sdkCallbacksRef, IWxCallback innerCallback) {
        this.sdkCallback = new SDKCallback(sdkCallbacksRef);
        this.webCallback = new WebCallback(innerCallback, webCallbackRef);
    }

    // 1 selects the SDK callback, 2 the web callback; anything else falls back to the SDK callback
    IWxCallback getCallback(int state) {
        switch (state) {
            case 1:
                return sdkCallback;
            case 2:
                return webCallback;
            default:
                return sdkCallback;
        }
    }

    private static final class WebCallback implements IWxCallback {
        private final List<IWxCallback> callbacks;
        /**
         * Unlike the list, this callback is never cleared, so it receives every login result this
         * dispatcher reports.
         */
        private IWxCallback callback;

        public WebCallback(IWxCallback callback, List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
            this.callback = callback;
        }

        @Override
        public void onResp(BaseResp baseResp) {
            // The inner callback always hears a response before any listener in the list.
            if (callback != null) {
                callback.onResp(baseResp);
            }
            for (IWxCallback iWxCallback : callbacks) {
                if (iWxCallback != null) {
                    iWxCallback.onResp(baseResp);
                }
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            // Only a non-null successful result reaches the binding logic; null and unsuccessful
            // results fall to the else branch.
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    notifyLoginResult(result);
                } else {
                    // The parameter is reassigned in the else branch, so it is not effectively
                    // final and cannot be captured by the lambdas; this local copy can.
                    WxLoginResult boundResult = result;
                    // Nothing is delivered on this path until the user service invokes one of the
                    // two callbacks, and it reports the original authorization result rather than
                    // the bind result.
                    ModuleService.getService(IUserService.class).bindWeChatInfoToAccount(result, (bindResult) -> {
                        String message = StringDecryptor.decrypt("T1pYXGFWe1hSQmRdUFdiXHlTUFlYXUIY") + bindResult;
                        notifyLoginResult(boundResult);
                    }, (e) -> {
                        WxLoginResult failedResult = new WxLoginResult();
                        // A server error keeps its own error code; any other failure is reported
                        // with code -1.
                        if (e instanceof QuavafenServerError) {
                            failedResult.setResultCode(((QuavafenServerError) e).getErrorCode());
                        } else {
                            failedResult.setResultCode(-1);
                        }
                        failedResult.setErrMsg(e.getMessage());
                        notifyLoginResult(failedResult);
                    });
                }
            } else {
                // A null result is replaced by a -1 failure so listeners never receive null; a
                // non-null unsuccessful result is passed on unchanged.
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecryptor.decrypt("WF1dVllEVg=="));
                }
                notifyLoginResult(result);
            }
        }

        /**
         * Ignored by this dispatcher.
         */
        @Override
        public void loginCallback(WxUserLoginResult result) {

        }

        private void notifyLoginResult(WxLoginResult result) {
            if (callback != null) {
                callback.onWxLoginAuthorizeResult(result);
            }
            for (IWxCallback iWxCallback : callbacks) {
                if (iWxCallback != null) {
                    iWxCallback.onWxLoginAuthorizeResult(result);
                }
            }
            // Clearing after the loop means each listener in the list gets one login result and is
            // then dropped, while the inner callback stays.
            callbacks.clear();
        }
    }

    /**
     * Same flow as the web dispatcher, but with no inner callback: only the list is notified.
     */
    private static final class SDKCallback implements IWxCallback {
        private final List<IWxCallback> callbacks;

        public SDKCallback(List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onResp(BaseResp baseResp) {
            for (IWxCallback iWxCallback : callbacks) {
                if (iWxCallback != null) {
                    iWxCallback.onResp(baseResp);
                }
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            // Same branching as the web dispatcher: bind first when the result is successful but
            // unbound, otherwise report directly, turning null into a -1 failure.
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    notifyLoginResult(result);
                } else {
                    WxLoginResult boundResult = result;
                    ModuleService.getService(IUserService.class).bindWeChatInfoToAccount(result, (bindResult) -> {
                        String message = StringDecryptor.decrypt("T1pYXGFWe1hSQmRdUFdiXHlTUFlYXUIY") + bindResult;
                        notifyLoginResult(boundResult);
                    }, (e) -> {
                        WxLoginResult failedResult = new WxLoginResult();
                        if (e instanceof QuavafenServerError) {
                            failedResult.setResultCode(((QuavafenServerError) e).getErrorCode());
                        } else {
                            failedResult.setResultCode(-1);
                        }
                        failedResult.setErrMsg(e.getMessage());
                        notifyLoginResult(failedResult);
                    });
                }
            } else {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecryptor.decrypt("WF1dVllEVg=="));
                }
                notifyLoginResult(result);
            }
        }

        @Override
        public void loginCallback(WxUserLoginResult result) {

        }

        private void notifyLoginResult(WxLoginResult result) {
            for (IWxCallback iWxCallback : callbacks) {
                if (iWxCallback != null) {
                    iWxCallback.onWxLoginAuthorizeResult(result);
                }
            }
            // As in the web dispatcher, listeners are dropped after they receive one login result.
            callbacks.clear();
        }
    }
}
