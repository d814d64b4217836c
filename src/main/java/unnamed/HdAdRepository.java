/*
 * Fetches an ad description over HTTP, parses it into an HdAdBean and passes either the bean or an
 * error message to an HdAdListener on the UI thread. It also sends report GET requests whose
 * outcome goes to no caller. One lazily created instance holds the application context and a
 * JsonNetController used by fetchAd; sendReport uses the shared NetWorker queue instead. Callers
 * get the instance through getInstance, then call fetchAd or sendReport, and all results arrive
 * later in Volley callbacks. Failures are routed through notifyCallback, which posts a
 * FailureDispatcher.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.HdAdBean;

import java.util.Objects;

import org.json.JSONObject;

/**
 * data repository for applying ad hd
 */
public class HdAdRepository {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile HdAdRepository instance;

    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep a short-lived context reachable.
     */
    private Context appContext;

    /**
     * Sends every fetchAd request; created once per instance from the application context.
     */
    private final JsonNetController requester;

    static {
        StringDecryptor.decrypt("");
    }

    private HdAdRepository(Context context) {
        this.appContext = context.getApplicationContext();
        requester = new JsonNetController(appContext);
    }

    /**
     * @param context context
     * @return shared instance to HdAdRepository
     */
    public static HdAdRepository getInstance(Context context) {
        // Double-checked locking: the unlocked check skips synchronization once the instance
        // exists, and the locked check stops two threads from both constructing it. Only the
        // context from the first successful call is used; contexts passed later are ignored.
        if (instance == null) {
            synchronized (HdAdRepository.class) {
                if (instance == null) {
                    instance = new HdAdRepository(context);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        HdAdRepository HdAdRepository = instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return HdAdRepository;
    }

    /**
     * listener callback
     *
     * @param listener HdAdListener
     * @param message  callback string
     */
    static void notifyCallback(HdAdRepository adRepository, final HdAdListener listener,
                               final String message) {
        // Throws NullPointerException when no repository is given, before the listener is looked
        // at.
        Objects.requireNonNull(adRepository);
        // With a null listener, the message is dropped without any effect.
        if (listener == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            // Delivery is posted to the UI thread, so the listener runs after this method returns,
            // not inside it.
            ThreadUtils.runInUIThread(new FailureDispatcher(adRepository, listener, message));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * fetch ad
     */
    public void fetchAd(String url, final HdAdListener listener) {
        // This method returns right after queuing; the anonymous listeners below handle the
        // response on Volley's callback.
        requester.requestData(url, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        // The response is cast to JSONObject and one field is read as a string;
                        // optString yields an empty string instead of throwing when the field is
                        // absent.
                        JSONObject object = (JSONObject) response;
                        final String data =
                                object.optString(
                                        StringDecryptor.decrypt(""));
                        HdAdBean bean;
                        // A malformed payload raises fastjson's JSONException. Its message is sent
                        // to the listener and the rest of the handling is skipped.
                        try {
                            bean = JSON.parseObject(data, HdAdBean.class);
                        } catch (com.alibaba.fastjson.JSONException e) {
                            notifyCallback(HdAdRepository.this, listener, e.getMessage());
                            return;
                        }
                        // There are three outcomes. A missing bean and a bean with an empty jump
                        // protocol are each reported as a failure message; a complete bean is
                        // posted through HdAdDispatchTask.
                        if (null == bean) {
                            notifyCallback(HdAdRepository.this, listener,
                                    StringDecryptor.decrypt(""));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        } else if (TextUtils.isEmpty(bean.getJumpProtocol())) {
                            notifyCallback(HdAdRepository.this, listener,
                                    StringDecryptor.decrypt(""));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        } else {
                            // The success path checks for a null listener here, whereas the
                            // failure paths leave that check to notifyCallback.
                            if (listener != null) {
                                ThreadUtils.runInUIThread(new HdAdDispatchTask(listener, bean));
                            }
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures reach the listener with VolleyError's message,
                        // which can be null.
                        notifyCallback(HdAdRepository.this, listener, error.getMessage());
                        for (int i = 0; i < 10; i++) {

                        }
                    }
                });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void sendReport(String url) {
        // A null or empty URL sends no request.
        if (TextUtils.isEmpty(url)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // Uses the shared queue from NetWorker rather than requester. The GET carries an empty
        // JSONObject body, and neither callback passes its result on.
        RequestQueue requestQueue = NetWorker.getRequestQueue(appContext);
        JsonObjectRequest jsonArrayRequest =
                new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                onSuccess();
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }

                            public void onSuccess() {
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                                error.getMessage();
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }
                        });
        requestQueue.add(jsonArrayRequest);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
