package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * A plain GET of a url (win/loss notices of bidding ads); the answer is handed on as text.
 */
public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {
    private GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    @Override
    protected Request<?> createRequest(String header, JSONObject json) {
        StringRequest request = new StringRequest(Request.Method.GET, mRequestUrl,
                new GetResponseListener(this, mRequestUrl), mErrorListener);
        request.setRetryPolicy(mDefaultRetryPolicy != null ? mDefaultRetryPolicy : new DefaultRetryPolicy(30 * 1000, 1, 1));
        return request;
    }

    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        return new GetBuilder(context, NetWorker.getRequestQueue(context));
    }

    private static final class GetBuilder extends AbstractNetRequestBuilder<GETNetRequest, String> {
        GetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            mMethod = Request.Method.GET;
        }

        @Override
        public GETNetRequest build() {
            if (mRequestUrl == null) {
                throw new IllegalArgumentException("url is null");
            }
            return new GETNetRequest(this);
        }
    }
}
