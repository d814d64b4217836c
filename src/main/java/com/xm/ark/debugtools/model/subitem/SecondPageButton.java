/*
 * A button setting that opens the second debug page for a DebugModel when tapped.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.os.Build;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

class SecondPageButton extends DebugModelItemButtonFac.MISettingButton2 {
    DebugModelItemButtonFac factory;
    final DebugModel debugModel;

    SecondPageButton(DebugModelItemButtonFac factory, String t, DebugModel debugModel, DebugModel debugModel1) {
        super(t, debugModel);
        // Only the fourth argument is kept in this class, and it is the model that onClick hands
        // to the second page.
        this.debugModel = debugModel1;
    }

    @Override
    public void onClick(Context context) {
        DebugToolSecondPageActivity.start(context, debugModel);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
