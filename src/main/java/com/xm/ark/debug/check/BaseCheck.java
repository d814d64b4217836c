/*
 * Base for the checks run by CheckChain; detect reports false by default, and only a null argument
 * creates the two lists.
 */
package com.xm.ark.debug.check;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

abstract class BaseCheck {

    List<Object> items;

    List<Object> pending;

    BaseCheck(BaseCheck mBaseCheck) {
        if (mBaseCheck == null) {
            items = new ArrayList<>();
            pending = new ArrayList<>();
        }
    }

    public boolean detect(Context context) {
        return false;
    }
}
