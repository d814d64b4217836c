package com.quavafen.callmodule.guide.unlock

/** Closing the unlock-success dialog ends the unlock page (on to the next guide step). */
class UnlockDismissCallback(private val activity: NewUserUnlockActivity) : () -> Unit {
    override fun invoke() {
        UnlockFinishAction(activity).invoke()
    }
}
