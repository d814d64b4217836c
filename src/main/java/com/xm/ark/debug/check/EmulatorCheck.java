/*
 * Overrides nothing, so detect always reports false.
 */
package com.xm.ark.debug.check;

final class EmulatorCheck extends BaseCheck {


    EmulatorCheck(BaseCheck mBaseCheck) {
        super(mBaseCheck);
    }


}
