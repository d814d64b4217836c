package unnamed;

import com.obraren.tool.network.response.IResponse;

/** The scene SDK has started: the launch goes on to fetch the config. */
class SdkInitCallback implements IResponse<Boolean> {
    private final LaunchPresenter presenter;

    SdkInitCallback(LaunchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Boolean started) {
        if (started) presenter.fetchConfig();
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.fetchConfig();
    }
}
