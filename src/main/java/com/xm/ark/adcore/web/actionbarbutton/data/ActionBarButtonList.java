/*
 * Serializable container for a list of action-bar buttons plus a type value. hasRedpoint scans the
 * buttons for any with a red-dot badge, and isMoreType reports whether the type equals 1.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

public class ActionBarButtonList implements Serializable {

    /**
     * Only the value 1 is interpreted here, by isMoreType; any other value reads as not the more
     * type.
     */
    private int type;

    /**
     * hasRedpoint iterates this list directly, so it requires the list to be non-null before it is
     * called.
     */
    private List<ActionBarButtonBean> buttons;

    public List<ActionBarButtonBean> getButtons() {
        List<ActionBarButtonBean> buttons = this.buttons;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return buttons;
    }

    public void setButtons(List<ActionBarButtonBean> buttons) {
        this.buttons = buttons;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getType() {
        int type = this.type;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean hasRedpoint() {
        // Returns at the first bean whose badge is 1. An empty list falls through and yields
        // false.
        for (ActionBarButtonBean bean : buttons) {
            if (bean.hasRedPoint()) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return true;
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    public boolean isMoreType() {
        // For example, type 1 returns true, while 0 or 2 return false.
        boolean isMoreType = this.type == 1;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isMoreType;
    }
}
