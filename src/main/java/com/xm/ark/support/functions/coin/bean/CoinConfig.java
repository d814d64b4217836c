package com.xm.ark.support.functions.coin.bean;

import java.io.Serializable;

/**
 * One coin-earning configuration of the server.
 */
public class CoinConfig implements Serializable {
}
