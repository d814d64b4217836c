package com.xm.ark.support.functions.withdraw;

import com.xm.ark.support.functions.withdraw.controller.IWithdraw;

/**
 * Parameters of a withdraw request.
 */
public interface IParam {
    IWithdraw withdrawId(int id);
}
