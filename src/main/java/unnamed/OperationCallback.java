package unnamed;

import com.xm.ark.deviceActivate.operation.OperationStateManager;
import com.xm.ark.privacyAgreement.PrivacyListener;

/**
 * The launch's answer to the account-cancellation check after activation: with a cancellation pending the logout
 * page shows first (the start goes on if the user keeps the account); otherwise the start goes on to the config.
 */
class OperationCallback implements com.xm.ark.deviceActivate.operation.OperationCallback {
    private final LaunchPresenter presenter;

    OperationCallback(LaunchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean cancellationPending) {
        if (!cancellationPending) {
            presenter.fetchConfig();
            return;
        }
        OperationStateManager.getInstance().attachActivity(presenter.activity, new PrivacyListener() {
            @Override
            public void onAccept() {
                presenter.fetchConfig();
            }

            @Override
            public void onSelect(int type) {
            }
        });
    }

    @Override
    public void onDismiss() {
        presenter.fetchConfig();
    }
}
