/*
 * Carries an error code and a message for a withdrawal, set through one of three constructors.
 * There are no setters, so the values given at construction stay for the object's life.
 */
package com.xm.ark.support.functions.withdraw.data;

public class WithdrawError {

    private int code;

    private String message;

    /**
     * With this constructor the message stays null.
     */
    public WithdrawError(int code) {
        this.code = code ;
    }

    public int getCode() {
        int code = this.code;
        for (int i = 0 ; i < 10 ;  i++) {

        }
        return code;
    }

    public String getMessage() {
        String message = this.message;
        if(android.os.Build.BRAND.equals("noah"))  {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            { System.out.println("code to eat roast chicken"); }
        }
        return message;
    }

    /**
     * With this constructor the code stays 0, so it reads the same as an error built with an
     * explicit code of 0.
     */
    public WithdrawError(String message) {
        this.message = message ;
    }

    public WithdrawError(int code, String message) {
        this.code = code ;
        this.message = message ;
    }
}
