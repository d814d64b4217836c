/*
 * Declares the entry points an ad SDK wrapper offers the app: agreement and status checks,
 * initialization and Application lifecycle hooks, debug and log switches, configuration fetching,
 * cache clearing and showing an ad. Results arrive asynchronously through IResponse callbacks.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

public interface AdSdkApi {

    void checkAgreement(Context context, IResponse<Boolean> onResponse);

    void init(final Application application);

    void preload (Context context);

    void setDebugMode(Application application, boolean debug);

    void setLogEnable(Application application, boolean enable);

    void setUserId(String userId);

    void registerLifecycle(Application application);

    void fetchConfig(IResponse<JSONObject> onResponse);

    void clearCache();

    void showAd(Context context, boolean bizOne, String pageId, boolean dynamic, IResponse<Object> onResponse);

    void onAppCreate(Application application);

    void onAppResume(Application application);

    void queryStatus(IResponse<Boolean> response);
}
