package com.xm.ark.support.functions.coin;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The coin functions (balance, add/subtract, configs, withdraw) that CoinProvider serves.
 */
public interface ICoinService {
    void addCoin(String addCoinType, int addCoinId, Double addCoinCoin, String currentRequestRemark, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    void generateCoin(String generateCoinType, int generateCoinId, CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener);

    void getAllWithdrawList(String userId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void getCoinConfig(String coinConfigId, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener);

    void getCoinConfigList(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener);

    void getUserCoinDetailInfo(String userId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    void subtractCoin(String subtractType, int subtractId, Double subtractCoin, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    void getWithdrawList(String userId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void withdrawApplyWithdrawId(String userId, String openId, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

    void withdrawApplyWithdrawId(int type, String userId, String openId, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);
}
