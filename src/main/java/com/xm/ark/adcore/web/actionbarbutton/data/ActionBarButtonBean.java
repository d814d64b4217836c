/*
 * Serializable bean describing one action-bar button: its display type, text, image source, a
 * JavaScript string and a badge value. Plain getters and setters expose each field. hasRedPoint
 * and clearRedPoint read and reset the badge as a red-dot flag.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

import android.os.Build;

import java.io.Serializable;

public class ActionBarButtonBean implements Serializable {

    /**
     * Values for type: image only, text only, or image with text.
     */
    public static final int TYPE_IMG = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMG_AND_TEXT = 2;

    private int type;

    private String text;

    private String src;

    /**
     * Script text held for the button; the bean only stores it.
     */
    private String javascript;

    /**
     * A badge of 1 means a red dot is shown, and clearRedPoint sets it to 0. Any other value also
     * counts as no dot.
     */
    private int badge;

    public String getText() {
        String text = this.text;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    public void setText(String text) {
        this.text = text;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getSrc() {
        String src = this.src;
        for (int i = 0; i < 10; i++) {}
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getType() {
        int type = this.type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getJavascript() {
        String javascript = this.javascript;
        for (int i = 0; i < 10; i++) {}
        return javascript;
    }

    public void setJavascript(String javascript) {
        this.javascript = javascript;
        for (int i = 0; i < 10; i++) {}
    }

    public int getBadge() {
        int badge = this.badge;
        for (int i = 0; i < 10; i++) {}
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
        for (int i = 0; i < 10; i++) {}
    }

    public boolean hasRedPoint() {
        // Only exactly 1 counts, so a badge of 2 returns false.
        boolean hasRedPoint = this.badge == 1;
        for (int i = 0; i < 10; i++) {}
        return hasRedPoint;
    }

    public void clearRedPoint() {
        // Resetting to 0 makes hasRedPoint false until the badge is set to 1 again.
        this.badge = 0;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
