package unnamed;

import com.obraren.tool.network.core.NetworkClient;
import com.obraren.tool.network.core.NetworkExecutor;
import com.obraren.tool.network.response.IResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** A request to the app's server: GET or POST to a URL with its parameters, run by the NetworkClient (Volley). */
public class NetRequestBuilder implements RequestBuilder {
    /** The request methods as ReportInfo carries them (VolleyRequestExecutor maps them to Volley's). */
    static final int METHOD_GET = 1;
    static final int METHOD_POST = 2;

    private int method = METHOD_POST;
    private String url;
    private final HashMap<String, Object> params = new HashMap<>();
    private final HashMap<String, String> headers = new HashMap<>();

    public NetRequestBuilder() {
    }

    public NetRequestBuilder useGet(String url) {
        this.method = METHOD_GET;
        this.url = url;
        return this;
    }

    public NetRequestBuilder usePost(String url) {
        this.method = METHOD_POST;
        this.url = url;
        return this;
    }

    public NetRequestBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public RequestBuilder withParam(String key, Object value) {
        return addParam(key, value);
    }

    @Override
    public <T> NetworkExecutor request(IResponse<T> response) {
        String target = url;
        if (method == METHOD_GET && !params.isEmpty()) {
            // A GET sends no body: its parameters go into the URL's query.
            StringBuilder query = new StringBuilder();
            try {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (query.length() > 0) {
                        query.append('&');
                    }
                    query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            target = url + (url.contains("?") ? "&" : "?") + query;
        }
        return NetworkClient.getInstance().execute(new ReportInfo(method, target, headers, params), response);
    }

    public <T> NetworkExecutor execute(IResponse<T> response) {
        return request(response);
    }
}
