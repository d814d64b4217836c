/*
 * Adds no logic, so detect returns BaseCheck's false.
 */
package com.xm.ark.debug.check;

final class DebugCheck extends BaseCheck {


    DebugCheck(BaseCheck mBaseCheck) {
        super(mBaseCheck);
    }


}
