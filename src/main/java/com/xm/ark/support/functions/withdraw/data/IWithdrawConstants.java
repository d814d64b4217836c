/*
 * String constants for network paths used by withdrawal requests, grouped under the nested
 * INetPath interface. Each value comes from a StringDecryptor.decrypt call.
 */
package com.xm.ark.support.functions.withdraw.data;

import com.quavafen.callshow.StringDecryptor;

public interface IWithdrawConstants {

    /**
     * Interface fields are implicitly public static final, so each decrypt call runs once, when
     * INetPath is first initialised, and its result is shared by every reader.
     */
    interface INetPath {

        String WITHDRAW = StringDecryptor.decrypt("") ;

        String WITHDRAW_OUTSIDE_TASKS = StringDecryptor.decrypt("") ;

        String WITHDRAW_OUTSIDE = StringDecryptor.decrypt("") ;

        String WITHDRAW_CUSTOMIZE_WITH_DRAW_APPLY =
                StringDecryptor.decrypt("") ;
        String POINTS_WITHDRAW_PAGE = StringDecryptor.decrypt("") ;
        String POINTS_WITHDRAW_PAGE2 = StringDecryptor.decrypt("") ;
        String POINTS_WITHDRAW_WITH_DRAW_APPLY =
                StringDecryptor.decrypt("") ;

    }
}
