/*
 * Timer task behind the close countdown. It lowers the dialog's shared countDown on the Timer
 * thread, then posts the view change to the main thread through uiHandler.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.quavafen.callshow.StringDecryptor;

import java.util.TimerTask;

final class CloseCountdownTask extends TimerTask {
    private final GeneralWinningDialog dialog;

    CloseCountdownTask(GeneralWinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.countDown--;
        dialog.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // At zero the icon replaces the text and the timer stops. With countDown 3, this
                // happens on the third tick.
                if (dialog.countDown <= 0) {
                    dialog.closeCountdownText.setVisibility(View.GONE);
                    dialog.closeImage.setVisibility(View.VISIBLE);
                    dialog.countDownTimer.cancel();
                } else {
                    dialog.closeCountdownText.setText(String.format(StringDecryptor.decrypt("CFdF"), dialog.countDown));
                }
            }
        });
    }
}
