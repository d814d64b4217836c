package unnamed;

import android.content.Context;

import com.obraren.tool.network.ApiParams;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.MmkvStore;

/** Asks the server for the product's info (its analytics switches) and keeps the answer in the settings. */
public final class ConfigRequester {
    static final String PRD_INFO_PATH = "tool-config-service/api/prd/info";
    static final String KEY_PRD_INFO = "prd_info";

    private static volatile ConfigRequester instance;
    private final Context context;

    private ConfigRequester(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConfigRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigRequester.class) {
                if (instance == null) {
                    instance = new ConfigRequester(context);
                }
            }
        }
        return instance;
    }

    public void requestPrdInfo() {
        ApiParams.newRequest(ApiParams.appendBaseUrl(PRD_INFO_PATH))
                .withParam("channel", AdConfigProvider.getChannel(context))
                .request(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        MmkvStore.putString(KEY_PRD_INFO, data == null ? "" : data.toString());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });
    }
}
