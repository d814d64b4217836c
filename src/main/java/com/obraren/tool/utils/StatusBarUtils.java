/*
 * Turns a status-bar appearance setting on or off for an Activity, by one of three routes. The
 * static initializer looks up an Activity method taking a boolean, a WindowManager.LayoutParams
 * field and a static int on View, all named by StringDecryptor strings. A failed lookup is logged
 * and leaves its field null or 0. setLightStatusBar uses the Activity method when it was found.
 * Otherwise, below API 23 it toggles a bit inside the window attributes by reflection. From API 23
 * it toggles the View constant in the decor view's system UI visibility and resets the
 * LayoutParams field.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quavafen.callshow.StringDecryptor;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Stays null if the lookup fails; the API 23 path then skips resetting it.
     */
    private static Field extraFlagsField;
    /**
     * Stays 0 if the lookup fails; ORing or AND-NOTing 0 leaves the visibility unchanged, so
     * nothing is written.
     */
    private static int lightStatusBarFlag;
    /**
     * When present, this method handles setLightStatusBar alone and all the flag-editing code is
     * bypassed.
     */
    private static Method lightStatusMethod;

    static {
        try {
            Activity.class.getMethod(StringDecryptor.decrypt(""), Integer.TYPE);
        }
        catch(NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            lightStatusMethod = Activity.class.getMethod(StringDecryptor.decrypt(""), Boolean.TYPE);
        }
        catch(NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecryptor.decrypt(""));
        }
        catch(NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // Null is passed as the instance because a static field is being read.
            lightStatusBarFlag = View.class.getField(StringDecryptor.decrypt("")).getInt(null);
        }
        catch(IllegalAccessException e) {
            e.printStackTrace();
        }
        catch(NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public static void setLightStatusBar(Activity activity, boolean enable) {
        if(StatusBarUtils.lightStatusMethod == null) {
            Window window = activity.getWindow();
            // Below API 23, the window attributes object is edited directly rather than the decor
            // view's visibility.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                String bitFieldName = StringDecryptor.decrypt("");
                try {
                    // getDeclaredField sees only fields declared on the runtime class itself.
                    // setAccessible lets the bit be read from one field and applied to another.
                    Field bitField = attributes.getClass().getDeclaredField(bitFieldName);
                    bitField.setAccessible(true);
                    int bit = bitField.getInt(attributes);
                    Field flagsField = attributes.getClass().getDeclaredField(StringDecryptor.decrypt(""));
                    flagsField.setAccessible(true);
                    int flags = flagsField.getInt(attributes);
                    // Example: bit 0x4, flags 0x5. Enabling gives 0x5, which is unchanged, so
                    // nothing is written; disabling gives 0x1.
                    int newFlags = enable ? bit | flags : flags & (~bit);
                    if(flags != newFlags) {
                        flagsField.setInt(attributes, newFlags);
                    }
                }
                catch(NoSuchFieldException e) {
                    e.printStackTrace();
                }
                catch(IllegalAccessException e) {
                    e.printStackTrace();
                }
                catch(IllegalArgumentException e) {
                    e.printStackTrace();
                }
                catch(Throwable e) {
                    e.printStackTrace();
                }

                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            else {
                View decorView = window.getDecorView();
                if(decorView != null) {
                    int visibility = decorView.getSystemUiVisibility();
                    // Example: flag 0x10, visibility 0x3. Enabling gives 0x13; disabling gives
                    // 0x3.
                    int newVisibility = enable ? StatusBarUtils.lightStatusBarFlag | visibility : visibility & (~StatusBarUtils.lightStatusBarFlag);
                    if(newVisibility != visibility) {
                        decorView.setSystemUiVisibility(newVisibility);
                    }

                    if(Build.BRAND.equals("noah")) {
                        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if(StatusBarUtils.extraFlagsField != null) {
                        try {
                            // A non-zero value is reset to 0 and reapplied with setAttributes so
                            // the window sees it; a zero value leaves the window untouched.
                            if(StatusBarUtils.extraFlagsField.getInt(attributes) != 0) {
                                StatusBarUtils.extraFlagsField.set(attributes, 0);
                                window.setAttributes(attributes);
                            }
                        }
                        catch(IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    for(int i = 0; i < 10; ++i) {
                    }
                }
            }

            if(Build.BRAND.equals("noah")) {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
        else {
            try {
                // An exception thrown inside the target method arrives wrapped in
                // InvocationTargetException and is logged, not rethrown.
                StatusBarUtils.lightStatusMethod.invoke(activity, Boolean.valueOf(enable));
            }
            catch(IllegalAccessException e) {
                e.printStackTrace();
            }
            catch(InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        long threshold = 67108864L;
        if(threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if(Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
