/*
 * Overrides nothing, so detect returns BaseCheck's false.
 */
package com.xm.ark.debug.check;

final class RootCheck extends BaseCheck {

    RootCheck(BaseCheck mBaseCheck) {
        super(mBaseCheck);
    }

}
