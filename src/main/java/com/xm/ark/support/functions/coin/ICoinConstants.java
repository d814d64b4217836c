/*
 * Declares the coin service's request paths as constants that StringDecryptor resolves when the
 * nested NetPath interface is first initialized. Interface fields are implicitly public, static
 * and final.
 */
package com.xm.ark.support.functions.coin;

import com.quavafen.callshow.StringDecryptor;

interface ICoinConstants {

    interface NetPath {
        String GET_COIN_CONFIG = StringDecryptor.decrypt("");
        String GET_COIN_CONFIG_LIST = StringDecryptor.decrypt("");
        String USER_COIN_ADD_COIN = StringDecryptor.decrypt("");
        String USER_COIN_GENERATE_COIN = StringDecryptor.decrypt("");
        String USER_COIN_GET_USER_COIN_DETAIL_INFO = StringDecryptor.decrypt("");
        String USER_COIN_GET_USER_COIN_INFO = StringDecryptor.decrypt("");
        String USER_COIN_SUBTRACT_COIN = StringDecryptor.decrypt("");
    }
}
