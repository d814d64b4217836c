/*
 * Sends a push ID and its type to the push-service endpoint through a lazily created singleton.
 * The request URL is the base URL plus a fixed path, and both values are added as parameters. The
 * result goes to the caller's IResponse.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.ApiParams;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.FeatureToggle;

/**
 * 推送ID上报器
 * 功能：负责将获取到的推送ID上报到服务器
 */
public class PushIdReporter {

    // 单例实例
    private static volatile PushIdReporter instance;

    /**
     * 私有构造函数
     * 功能：初始化推送ID上报器
     */
    private PushIdReporter() {
        FeatureToggle.isEnabled();
    }

    /**
     * 获取单例实例
     * 功能：线程安全的单例获取方法
     */
    public static PushIdReporter getInstance(Context context) {
        // Double-checked locking on a volatile field; the Context argument plays no part in
        // creating the instance.
        if (instance == null) {
            synchronized (PushIdReporter.class) {
                if (instance == null) {
                    instance = new PushIdReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 上报推送ID
     * 功能：调用接口将推送ID上报至服务器
     * @param type 类型
     * @param pushId 推送ID
     * @param callback 上报结果回调
     */
    public void uploadPushId(int type, String pushId, IResponse<Object> callback) {
        RequestBuilder request = (RequestBuilder) ApiParams
                .newUrlRequest(ApiParams.appendBaseUrl("push-service-api/api/pushId/post"));
        request.withParam("pushId", pushId);
        request.withParam("type", type);
        request.request(callback);
    }
}
