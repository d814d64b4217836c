/*
 * Records a static rooted flag that detectRoot sets and isRooted reads. Unless forced, detection
 * runs a shell command from StringDecryptor and compares the first output line with an expected
 * string. A failure to run the command or read its output counts as not rooted. isRooted returns
 * false until detectRoot has been called.
 */
package com.obraren.tool.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RootDetector {
    private static boolean rooted;
    public static String rootCheckOutput;

    static {
        RootDetector.rootCheckOutput = "";
    }

    public static void detectRoot(boolean forced) {
        boolean result;
        // Passing true skips the command entirely and records the flag as set.
        if(forced) {
            result = true;
        }
        else {
            try {
                InputStreamReader reader = new InputStreamReader(Runtime.getRuntime().exec(StringDecryptor.decrypt("")).getInputStream());
                // readLine returns null on empty output, and equals(null) is false, so empty
                // output yields false.
                result = StringDecryptor.decrypt("").equals(new BufferedReader(reader).readLine());
            }
            catch(Exception e) {
                e.printStackTrace();
                result = false;
            }

            long threshold = 67108864L;
            if(threshold > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        RootDetector.rooted = result;
        long threshold = 67108864L;
        if(threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static boolean isRooted() {
        boolean result = RootDetector.rooted;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }
}
