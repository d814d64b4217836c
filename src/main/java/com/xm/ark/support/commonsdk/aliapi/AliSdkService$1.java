/*
 * Turns a pay result map into a callback on the UI thread. A status equal to a StringDecryptor
 * value calls paySuccess. Any other status that parses as an integer goes to payFail with a second
 * map entry as the reason. A missing or non-numeric status gives code 500, and a null map gives
 * 502.
 */
package com.xm.ark.support.commonsdk.aliapi;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.beans.ali.IAliPayCallBack;

import java.util.Map;

class AliSdkService$1 implements Runnable {
    final Map map;
    final IAliPayCallBack back;

    AliSdkService$1(AliSdkService study, Map map, IAliPayCallBack back) {
        this.map = map;
        this.back = back;
    }

    @Override
    public void run() {
        if (null != this.map) {
            String reslutState = (String) this.map.get(StringDecryptor.decrypt(""));
            String reasonContent = (String) this.map.get(StringDecryptor.decrypt(""));
            if (StringDecryptor.decrypt("").equals(reslutState)) {
                back.paySuccess();
            } else {
                try {
                    // For example, status "6001" calls payFail(6001, reason). A status of "abc",
                    // or a null status, throws here and falls through to code 500.
                    int reslut = Integer.parseInt(reslutState);
                    back.payFail(reslut, reasonContent);
                } catch (Exception e) {
                    back.payFail(500, StringDecryptor.decrypt(""));
                }
            }
        } else {
            back.payFail(502, StringDecryptor.decrypt(""));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
