package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 描述：TickListener
 */
interface TickListener {
}
