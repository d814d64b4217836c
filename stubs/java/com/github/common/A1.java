// Stand-in for com.github.common.A1, a screen of an outside keep-alive library that no registry serves:
// a plain activity that records whether it is showing (FinishRunnable clears the flag and finishes it).
package com.github.common;

import android.app.Activity;
import android.os.Bundle;

public class A1 extends Activity {
    public static boolean isShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
    }
}
