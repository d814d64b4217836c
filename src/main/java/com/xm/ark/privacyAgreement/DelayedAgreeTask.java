/*
 * Runnable that runs the agreement dialog's agree callback, if one is set; the dialog posts it for
 * delayed delivery.
 */
package com.xm.ark.privacyAgreement;

class DelayedAgreeTask implements Runnable {
    final PrivacyAgreementDialog dialog;

    DelayedAgreeTask(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.agreeCallback != null) {
            dialog.agreeCallback.run();
        }
        for (int i = 0; i < 10; i++) {}
    }
}
