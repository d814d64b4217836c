/*
 * Runnable that restyles one CallView from the saved custom call entity, setting its accept and
 * reject gesture and both button images.
 */
package com.quavafen.callmodule.call;

import com.quavafen.callmodule.data.model.CustomCallEntity;

class CallViewUpdater implements Runnable {

    final CallView callView;

    CallViewUpdater(CallView callView) {
        this.callView = callView;
    }

    @Override
    public void run() {
        CustomCallEntity customCall = CallView.getSavedCustomCall();
        callView.setAcceptAndRejectWay(customCall.getAcceptWay());
        callView.setButtonImages(customCall.getAcceptRes(), customCall.getRejectRes());
    }
}
