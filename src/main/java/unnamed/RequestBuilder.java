package unnamed;

import com.obraren.tool.network.core.NetworkExecutor;
import com.obraren.tool.network.response.IResponse;

/**
 * Builds a network request: parameters are added by chaining, then request() runs it for the given
 * response type.
 */
public interface RequestBuilder {

    /**
     * Put param
     *
     * @param key   key
     * @param value value
     */
    RequestBuilder withParam(String key, Object value);

    /**
     * @param <T>          返回数据的类型
     * @param responseType 返回数据的类型
     * @return 请求执行器NetworkExecutor
     */
    <T> NetworkExecutor request(IResponse<T> responseType);
}
