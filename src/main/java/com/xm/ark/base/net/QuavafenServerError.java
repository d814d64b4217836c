/*
 * A VolleyError that carries a server-reported status, message and error code, filled in through
 * setters after construction. QuavafenJsonObjectRequest and SecurityNetRequest create it with the
 * no-argument constructor and set the error code and message from a non-success response envelope.
 * The other constructors pass through to VolleyError unchanged.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class QuavafenServerError extends VolleyError {
    /**
     * Kept separate from mErrorCode; the request classes in this package set only the error code
     * and message, so this stays 0 unless setStatus is called.
     */
    private int mStatus;
    private String mMessage;
    private int mErrorCode;

    public QuavafenServerError() {
        super();
    }

    public QuavafenServerError(NetworkResponse response) {
        super(response);
    }

    public QuavafenServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public QuavafenServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public QuavafenServerError(Throwable cause) {
        super(cause);
    }

    /**
     * Returns 0 until setErrorCode is called.
     */
    public int getErrorCode() {
        int errorCode = mErrorCode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return errorCode;
    }

    /**
     * Returns only the value from setMessage and ignores the Throwable message, so an error built
     * with a message-taking constructor returns null here until setMessage is called.
     */
    @Override
    public String getMessage() {
        String message = mMessage;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return message;
    }

    public int getStatus() {
        int status = mStatus;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return status;
    }

    /**
     * Request classes store the envelope's status value here, not in mStatus.
     */
    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
