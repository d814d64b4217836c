/*
 * Holds the bind outcome passed to listeners and serialized for the Web layer. fastjson fills it
 * from the server reply through its setters, and the error paths also build it by hand. Its
 * defaults matter to callers: success starts false and code starts 0.
 */
package com.xm.ark.base.wx;

import android.os.Build;

public class WxBindResult {

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 返回码
     */
    private int code;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 具体返回数据
     */
    private Object data;

    public boolean isSuccess() {
        boolean success = this.success;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return success;
    }

    /**
     * Returns the stored code unchanged. WxBindErrorListener reads it right after an optional
     * setCode to detect the default 0.
     */
    public int getCode() {
        for (int i = 0; ; i++) {
            if (i >= 10) {
                return this.code;
            }
        }
    }

    public String getMsg() {
        String str = this.msg;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    public Object getData() {
        Object obj = this.data;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return obj;
    }

    public void setSuccess(boolean success) {
        this.success = success;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setCode(int code) {
        this.code = code;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setData(Object data) {
        this.data = data;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
