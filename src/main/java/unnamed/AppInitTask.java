/*
 * Reports a paired analytics event, then tells the activation service that the app has resumed,
 * passing the Application of the presenter's activity.
 */
package unnamed;

import com.app.io.utils.EventReporter;
import com.quavafen.callshow.StringDecryptor;

class AppInitTask implements Runnable {
    final LaunchPresenter presenter;

    AppInitTask(LaunchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        AppBootstrap.getActivationService().onAppResume(presenter.activity.getApplication());
    }
}
