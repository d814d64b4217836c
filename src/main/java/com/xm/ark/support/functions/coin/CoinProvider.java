/*
 * Serves the coin and withdraw operations of ICoinService from one lazily created singleton. Each
 * ICoinService override wraps its work in runAfterLogin. That method runs the work at once when
 * the user service already has a user id; otherwise it starts an ad-head login and runs the work
 * from that login's callbacks, including the error one. Requests go to CoinNetController or
 * WithdrawNetController with success and error callbacks. Success bodies are parsed with org.json
 * and fastjson and handed to deliverResult, and failures go to reportError; both post to the UI
 * thread. Withdraw requests may first pass through a WeChat or Ali login, whose callbacks
 * (CoinProvider$5 to $7) re-enter the package-private apply methods.
 */
package com.xm.ark.support.functions.coin;

import android.app.Activity;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.cache.StatisticsBeanCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.withdraw.controller.WithdrawNetController;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoinProvider implements ICoinService {

    /**
     * Both controllers are built once, when the singleton is first created, from the app context
     * that AdSdkLauncher returns at that moment.
     */
    private final CoinNetController coinNetController = new CoinNetController(AdSdkLauncher.getAppContext());
    private final WithdrawNetController withdrawNetController = new WithdrawNetController(AdSdkLauncher.getAppContext());

    /**
     * Sends a withdraw application that carries the withdraw type and hands the JSON reply to
     * handleCommonResponse. Its callers are the typed public withdraw and the WeChat and Ali login
     * callbacks, so it does no login check of its own.
     */
    final void applyWithdrawByType(int type, String userId, String withdrawId,
            final CallBackListener<CommonResp> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        withdrawNetController.withdrawApplyWithdrawId(type, userId, withdrawId,
                applyResp1 -> handleCommonResponse(callBackErrorListener, callBackListener, applyResp1),
                volleyError -> {
                    reportError(volleyError, callBackErrorListener);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                });
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Holder class: the JVM initialises it, and so creates the single CoinProvider, on the first
     * getInstance call, and does this only once even when calls run concurrently.
     */
    private static class InnerCoinProvider {
        private static final CoinProvider instance = new CoinProvider();

    }

    public static CoinProvider getInstance() {
        CoinProvider provider = InnerCoinProvider.instance;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return provider;
    }


    /**
     * Runs inside runAfterLogin, reached through subtractCoin. On success it parses an
     * OperateCoinInfo with fastjson from one string field, may then set its actual coin from a
     * nested object, and delivers it on the UI thread. Errors go to reportError.
     */
    private void subtractCoinAfterLogin(String subtractType, int subtractId, Double subtractCoin,
            final CallBackErrorListener callBackErrorListener,
            final CallBackListener<OperateCoinInfo> callBackListener) {
        coinNetController.subtractCoin(subtractType, subtractId, subtractCoin, jsonObject -> {
            final OperateCoinInfo operateCoinInfo = JSON
                    .parseObject(jsonObject.optString(StringDecryptor.decrypt("")),
                            OperateCoinInfo.class);
            final JSONObject moreInfoJson = jsonObject
                    .optJSONObject(StringDecryptor.decrypt(""));
            // When the nested object is absent, setActualCoin is not called and the parsed value
            // stands. When the object is present but lacks the numeric field, optDouble returns
            // -1, so the actual coin becomes -1.0.
            if (moreInfoJson != null) {
                operateCoinInfo
                        .setActualCoin(moreInfoJson.optDouble(StringDecryptor.decrypt(""), -1));
            }
            deliverResult(operateCoinInfo, callBackListener);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }, volleyError -> {
            reportError(volleyError, callBackErrorListener);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Chooses between two server calls. The plain add is used when no ad statistics are cached for
     * the request remark. Otherwise an ad-attributed add also sends the remark and the ad's eCPM,
     * placement, position type, source and position id, all read from the cached StatisticsAdBean.
     */
    @Override
    public void addCoin(final String addCoinType, final int addCoinId, final Double addCoinCoin,
            final String currentRequestRemark, final CallBackListener<OperateCoinInfo> callBackListener,
            final CallBackErrorListener callBackErrorListener) {

        // The cache lookup, keyed by currentRequestRemark, happens on the calling thread before
        // any login.
        final StatisticsAdBean adBean = StatisticsBeanCache.getInstance().getBean(currentRequestRemark);

        // Either a null remark or a cache miss selects the plain request; for example, a remark
        // with no cached bean still adds coins, only without ad attribution.
        if (currentRequestRemark == null || adBean == null) {
            runAfterLogin(() -> {
                coinNetController.addCoin(addCoinType, addCoinId, addCoinCoin,
                        jsonObject -> handleOperateCoinResponse(callBackErrorListener, callBackListener, jsonObject),
                        volleyError -> onAddCoinError(callBackErrorListener, volleyError));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            });
        } else {
            // These values are copied out now, so the request sends the bean's fields as they were
            // when addCoin was called, even if login delays the request. The position type int is
            // sent as its decimal string.
            final String pageId = adBean.getPlacementId();
            final String pageRequestId = String.valueOf(adBean.getAdPositionType());
            final double ecpmPrice = adBean.getTrueEcpm();
            final String adSource = adBean.getSourceId();
            final String adUnitId = adBean.getAdPosId();

            runAfterLogin(() -> {
                coinNetController.addCoin(addCoinType, addCoinId, addCoinCoin, currentRequestRemark,
                        ecpmPrice, pageId, pageRequestId, adSource, adUnitId, jsonObject1 -> {
                            // Parsed the same way as in handleOperateCoinResponse: the actual coin
                            // is overwritten only when the nested object exists, and it falls back
                            // to -1 when that object lacks the field.
                            final OperateCoinInfo operateCoinInfo = JSON
                                    .parseObject(jsonObject1.optString(StringDecryptor.decrypt("")),
                                            OperateCoinInfo.class);
                            final JSONObject moreInfoJson = jsonObject1
                                    .optJSONObject(StringDecryptor.decrypt(""));
                            if (moreInfoJson != null) {
                                operateCoinInfo.setActualCoin(
                                        moreInfoJson.optDouble(StringDecryptor.decrypt(""), -1));
                            }
                            deliverResult(operateCoinInfo, callBackListener);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }, volleyError -> {
                            reportError(volleyError, callBackErrorListener);
                            for (int i = 0; i < 10; i++) {}
                        });
                for (int i = 0; i < 10; i++) {}
            });
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * After the login check, passes the raw JSONObject body to the caller on the UI thread without
     * parsing it.
     */
    @Override
    public void generateCoin(String generateCoinType, int generateCoinId, CallBackListener<JSONObject> callBackListener,
            CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            coinNetController.generateCoin(generateCoinType, generateCoinId, jsonObject -> {
                deliverResult(jsonObject, callBackListener);
                for (int i = 0; i < 10; i++) {}
            }, volleyError -> {
                reportError(volleyError, callBackErrorListener);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            });
            for (int i = 0; i < 10; i++) {}
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Lists withdraw entries through WithdrawNetController.pointsAllWithdrawPage. Only one array
     * field of the body is delivered; optJSONArray yields null when that field is missing, and the
     * null is passed on to the caller.
     */
    @Override
    public void getAllWithdrawList(final String userId, final CallBackListener<JSONArray> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            withdrawNetController.pointsAllWithdrawPage(userId, jsonObject -> {
                deliverResult(jsonObject.optJSONArray(StringDecryptor.decrypt("")),
                        callBackListener);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }, volleyError -> {
                reportError(volleyError, callBackErrorListener);
                for (int i = 0; i < 10; i++) {}
            });
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Uses the named listener classes CoinProvider$3 and $4 rather than lambdas; both call back
     * into deliverResult and reportError on this instance.
     */
    @Override
    public void getCoinConfig(final String coinConfigId, final CallBackListener<CoinConfig> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            coinNetController.getCoinConfig(coinConfigId,
                    new CoinProvider$3(this, callBackErrorListener, callBackListener),
                    new CoinProvider$4(this, callBackErrorListener));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same pattern as getCoinConfig, with CoinProvider$1 parsing the body into a list and
     * CoinProvider$2 reporting failures.
     */
    @Override
    public void getCoinConfigList(final CallBackListener<List<CoinConfig>> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            coinNetController.getCoinConfigList(new CoinProvider$1(this, callBackErrorListener, callBackListener),
                    new CoinProvider$2(this, callBackErrorListener));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void onWithdrawListError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        reportError(volleyError, callBackErrorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Success path of the plain addCoin request. It parses the OperateCoinInfo from one string
     * field and overrides the actual coin from a nested object when one is present, using -1 when
     * that object lacks the field. It then delivers the result on the UI thread.
     */
    private void handleOperateCoinResponse(
            final CallBackErrorListener callBackErrorListener,
            final CallBackListener callBackListener,
            JSONObject jsonObject) {
        final OperateCoinInfo operateCoinInfo = JSON
                .parseObject(jsonObject.optString(StringDecryptor.decrypt("")),
                        OperateCoinInfo.class);
        final JSONObject moreInfoJson = jsonObject
                .optJSONObject(StringDecryptor.decrypt(""));
        if (moreInfoJson != null) {
            operateCoinInfo
                    .setActualCoin(moreInfoJson.optDouble(StringDecryptor.decrypt(""), -1));
        }
        deliverResult(operateCoinInfo, callBackListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void onAddCoinError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        reportError(volleyError, callBackErrorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Delivers one array field of the coin detail reply to the caller on the UI thread, or null
     * when that field is missing.
     */
    @Override
    public void getUserCoinDetailInfo(final String userId, final CallBackListener<JSONArray> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            coinNetController.getUserCoinDetailInfo(userId, jsonObject -> {
                deliverResult(jsonObject.optJSONArray(StringDecryptor.decrypt("")),
                        callBackListener);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }, volleyError -> {
                reportError(volleyError, callBackErrorListener);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            });
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Parses one string field of the reply into UserCoinInfo with fastjson and delivers it;
     * failures go through onUserCoinError to reportError.
     */
    @Override
    public void getUserCoinInfo(final String userId, final CallBackListener<UserCoinInfo> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            coinNetController.getUserCoinInfo(userId, jsonObject -> {
                final UserCoinInfo userCoinInfo = JSON.parseObject(
                        jsonObject.optString(StringDecryptor.decrypt("")), UserCoinInfo.class);
                deliverResult(userCoinInfo, callBackListener);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }, volleyError -> onUserCoinError(callBackErrorListener, volleyError));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void onUserCoinError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        reportError(volleyError, callBackErrorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    // Runs the action right away when a user id is known, otherwise after an ad-head login attempt.
    private void runAfterLogin(final Runnable runnable) {
        // The user service is looked up on every call, so a login recorded since the previous call
        // is seen here.
        final IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            final WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
            // A missing login result and a result without a user id both count as not logged in,
            // and either one starts the ad-head login.
            if (wxUserLoginResult == null || wxUserLoginResult.getUserId() == null) {
                // The action runs from the login callbacks rather than here. The error path below
                // still runs it, so a failed login does not stop the request from being sent.
                userService.loginByAdHead(new LoginCallbackListener(runnable),
                        volleyError -> {
                            runnable.run();
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        });
            } else {
                // Already logged in: the action runs synchronously on the calling thread, and the
                // method returns.
                runnable.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }
        // Reached after a login has been started, or when ModuleService has no IUserService. In
        // the second case the action never runs and neither caller listener is called.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Defers the whole request, including the network call in subtractCoinAfterLogin, until
     * runAfterLogin lets it run.
     */
    @Override
    public void subtractCoin(final String subtractType, final int subtractId, final Double subtractCoin,
            final CallBackListener<OperateCoinInfo> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> subtractCoinAfterLogin(subtractType, subtractId, subtractCoin,
                callBackErrorListener, callBackListener));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Like getAllWithdrawList but uses pointsWithdrawPage; the array field is delivered as it is,
     * or null when it is absent.
     */
    @Override
    public void getWithdrawList(final String userId, final CallBackListener<JSONArray> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            withdrawNetController.pointsWithdrawPage(userId, jsonObject -> {
                deliverResult(jsonObject.optJSONArray(StringDecryptor.decrypt("")),
                        callBackListener);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }, volleyError -> onWithdrawListError(callBackErrorListener, volleyError));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reduces the reply to its integer code with an empty message; a reply without that field
     * gives code -2, so an empty JSON object becomes CommonResp(-2, "").
     */
    private void handleCommonResponse(CallBackErrorListener callBackErrorListener,
            final CallBackListener<CommonResp> callBackListener, JSONObject jsonObject) {
        final int code = jsonObject.optInt(StringDecryptor.decrypt(""), -2);

        final CommonResp commonResp = new CommonResp(code, "");
        deliverResult(commonResp, callBackListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Callers may be on any thread. The listener always runs inside ThreadUtils.runInUIThread, and
     * a null listener means nothing is reported.
     */
    final void reportError(VolleyError volleyError, final CallBackErrorListener callBackErrorListener) {
        ThreadUtils.runInUIThread(() -> {
            if (callBackErrorListener != null) {
                final CommonResp errorResp = CommonResp.dealByVolleyError(volleyError);
                callBackErrorListener.onError(errorResp);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends the withdraw application without a type through the two-id overload and reduces the
     * reply to a CommonResp code, -2 when the code field is missing. It is reached after a WeChat
     * binding check or after a WeChat login.
     */
    final void applyWithdrawAfterWxLogin(String userId, String openId, final CallBackListener<CommonResp> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        withdrawNetController.withdrawApplyWithdrawId(userId, openId, applyResp -> {
            final int code = applyResp.optInt(StringDecryptor.decrypt(""), -2);
            final CommonResp commonResp = new CommonResp(code, "");
            deliverResult(commonResp, callBackListener);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, volleyError -> {
            reportError(volleyError, callBackErrorListener);
            for (int i = 0; i < 10; i++) {}
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Every success path in this class ends here. The result, which may be null, is wrapped in
     * CallbackSuccessRunnable and posted to the UI thread.
     */
    final void deliverResult(Object result,
            final CallBackListener callBackListener) {
        ThreadUtils.runInUIThread(new CallbackSuccessRunnable(callBackListener, result));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Withdraw without a type. When WeChat info is already bound it applies directly; otherwise it
     * starts a WeChat login, and the CoinProvider$5 callback either applies or reports an error.
     */
    @Override
    public void withdrawApplyWithdrawId(final String userId, final String openId,
            final CallBackListener<CommonResp> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            if (ModuleService.getService(IUserService.class).hasBindWxInfo()) {
                applyWithdrawAfterWxLogin(userId, openId, callBackListener, callBackErrorListener);
            } else {
                AdSdkLauncher.loginWithWeChat(AdSdkLauncher.getAppContext(),
                        new CoinProvider$5(this, userId, openId, callBackListener, callBackErrorListener));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Typed withdraw: type 1 needs bound WeChat info and type 2 needs bound Ali info, and each
     * first obtains that info through a login when it is missing. In both cases the request itself
     * goes out through applyWithdrawByType.
     */
    @Override
    public void withdrawApplyWithdrawId(final int type, final String userId, final String openId,
            final CallBackListener<CommonResp> callBackListener,
            final CallBackErrorListener callBackErrorListener) {
        runAfterLogin(() -> {
            final IUserService userService = ModuleService.getService(IUserService.class);
            // Type 1 is the WeChat route; the binding check decides between applying now and
            // logging in through CoinProvider$6.
            if (type == 1) {
                if (userService.hasBindWxInfo()) {
                    applyWithdrawByType(type, userId, openId, callBackListener, callBackErrorListener);
                } else {
                    AdSdkLauncher.loginWithWeChat(AdSdkLauncher.getAppContext(),
                            new CoinProvider$6(this, type, userId, openId, callBackListener, callBackErrorListener));
                }
            } else if (type == 2) {
                // Type 2 is the Ali route; when no Ali info is bound, it is completed by
                // CoinProvider$7 after the Ali login.
                if (userService.hasBindAliInfo()) {
                    applyWithdrawByType(type, userId, openId, callBackListener, callBackErrorListener);
                } else {
                    // Ali login needs a foreground activity. When there is none, the caller gets
                    // an error at once and no login starts.
                    final Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null) {
                        AdSdkLauncher.startAliLogin(ActivityUtils.getTopActivity(),
                                new CoinProvider$7(this, type, userId, openId, callBackListener, callBackErrorListener));
                    } else {
                        reportError(
                                new VolleyError(StringDecryptor.decrypt("")),
                                callBackErrorListener);
                        for (int i = 0; i < 10; i++) {}
                        return;
                    }
                }
            }
            // Any type other than 1 or 2 reaches this point without sending a request or calling
            // either listener.
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        for (int i = 0; i < 10; i++) {}
    }
}
