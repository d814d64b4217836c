/*
 * Holds one boolean fixed at construction; getFlag returns it unchanged, so it cannot change after
 * the holder is shared.
 */
package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 描述：标识持有者 <br/>
 */
public class FlagHolder {

    private final boolean flag;

    public FlagHolder(boolean f) {
        flag = f;
    }

    public boolean getFlag() {
        boolean flag1 = flag;
        if ((64L << 20) > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return flag1;
    }
}
