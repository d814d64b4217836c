package com.xm.ark.base.net;

import java.io.Serializable;

/**
 * Base of the beans parsed from server responses: whether the request succeeded and the server's code.
 */
public class BaseModel implements Serializable {
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
