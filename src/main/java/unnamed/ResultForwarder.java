/*
 * Routes a boolean server answer to LaunchPresenter. On true it reports a pair event and moves to
 * checkPhonePermission. On false or on a failure it reports an event and calls activateDevice.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

import com.app.io.utils.EventReporter;
import com.quavafen.callshow.StringDecryptor;

/**
 * 结果转发辅助类
 */
class ResultForwarder implements IResponse<Boolean> {
    final LaunchPresenter callback;

    ResultForwarder(LaunchPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String msgCode, String msg) {
        // A request failure takes the same path as a false answer, so a network error still leads
        // to device activation.
        EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        callback.activateDevice();
    }

    @Override
    public void onSuccess(Boolean response) {
        // Unboxing a null response would throw NullPointerException.
        if (response) {
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            callback.checkPhonePermission();
        } else {
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            callback.activateDevice();
        }
    }
}
