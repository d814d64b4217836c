/*
 * Describes one group of debug entries: a title, a random display colour, a tag taken from
 * nanoTime, an optional Runnable and an ordered list of DebugModelItem entries. Instances are made
 * only through the two newDebugModel factories. Each factory builds the model and adds it to the
 * DebugModelRegistry for the given context before returning it. Items appended later with
 * appendItem are therefore visible through the registered object.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.debugtools.DebugModelRegistry;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.StringHelper;

public class DebugModel implements Serializable {
    /**
     * Set from System.nanoTime() at construction; nothing here checks it for uniqueness.
     */
    private long debugModelTag;
    private List<DebugModelItem> debugModelItems = new ArrayList<>();
    private Runnable runnable;
    public String showTitle;
    public int color;

    private DebugModel(String showTitle) {
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        this.color = Color.parseColor(getRandomColor());
    }

    /**
     * Draws three components in the range 0–255 and turns each into upper-case hex. A
     * one-character result (0–15, for example 11 gives "B") gets a decoded prefix in front of it.
     * A decoded leading marker plus the three parts forms the string that the constructors pass to
     * Color.parseColor.
     */
    private String getRandomColor() {
        Random random = new Random();
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        if (r.length() == 1) {
            r = StringHelper.appendDecodedAndSuffix("HQ==", new StringBuilder(), r);
        }
        if (g.length() == 1) {
            g = StringHelper.appendDecodedAndSuffix("HQ==", new StringBuilder(), g);
        }
        if (b.length() == 1) {
            b = StringHelper.appendDecodedAndSuffix("HQ==", new StringBuilder(), b);
        }
        String hex = StringDecryptor.decrypt("Dg==") + r + g + b;
        // If the built string matches this one decoded value, ignoring case, the method recurses
        // and returns a fresh draw instead, so that value is never returned.
        if (StringDecryptor.decrypt("DlVQXlBVXg==").equalsIgnoreCase(hex)) {
            String randomColor = getRandomColor();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return randomColor;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return hex;
    }

    /**
     * Returns this so calls can be chained. Items keep insertion order, and duplicates are
     * allowed.
     */
    public DebugModel appendItem(DebugModelItem debugModelItem) {
        this.debugModelItems.add(debugModelItem);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    /**
     * Registers the model before returning it, so the object handed to addModel is the one the
     * caller receives.
     */
    public static DebugModel newDebugModel(Context context, String showTitle) {
        DebugModel debugModel = new DebugModel(showTitle);
        DebugModelRegistry.getInstance(context).addModel(debugModel);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return debugModel;
    }

    /**
     * Returns the backing list itself, so changes made through it change this model.
     */
    public List<DebugModelItem> getDebugModelItems() {
        List<DebugModelItem> result = this.debugModelItems;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    public long getDebugModelTag() {
        long j = this.debugModelTag;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return j;
    }

    /**
     * Null for models made by the two-argument factory.
     */
    public Runnable getRunnable() {
        Runnable runnable = this.runnable;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return runnable;
    }

    public static DebugModel newDebugModel(Context context, String showTitle, Runnable runnable) {
        DebugModel dm = new DebugModel(showTitle, runnable);
        DebugModelRegistry.getInstance(context).addModel(dm);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return dm;
    }

    /**
     * Same as the one-argument constructor, and also stores the runnable that getRunnable returns.
     */
    private DebugModel(String showTitle, Runnable runnable) {
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        this.color = Color.parseColor(getRandomColor());
        this.runnable = runnable;
    }
}
