package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * A withdraw request being built: listeners, then one of the withdraw calls.
 */
public interface IWithdraw {
    IWithdraw newRequest();

    IWithdraw fail(ResultListener<WithdrawError> listener);

    IWithdraw success(ResultListener<JSONObject> listener);

    void withdraw();

    void withdrawTasks();

    void customizeWithdrawApply(int withdrawType, double amount, int times);

    void customizeWithdrawApply(String aliPayName, int withdrawType, double amount, int times);
}
