package com.xm.ark.support.functions.coin.bean;

import java.io.Serializable;

/**
 * A user's coin balance.
 */
public class UserCoinInfo implements Serializable {
}
