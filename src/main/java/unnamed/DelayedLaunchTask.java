package unnamed;

import com.quavafen.callshow.module.launch.LaunchActivity;

/** A second after the SDK services start, the launch goes on if nothing else has taken it on. */
class DelayedLaunchTask implements Runnable {
    private final LaunchPresenter presenter;

    DelayedLaunchTask(LaunchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (!AdPolicy.isLaunchDone()) {
            ((LaunchActivity.Callback) presenter).proceed();
        }
    }
}
