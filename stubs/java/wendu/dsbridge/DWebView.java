// Stand-in for DSBridge (wendu.dsbridge), a JavaScript bridge for WebView that no registry serves:
// a WebView whose page calls Java methods of the registered interface objects through
// window._dsbridge.call(name, argsJson). A method marked @JavascriptInterface taking (JSONObject) answers at once with
// its String result; one taking (JSONObject, CompletionHandler) answers later through the page's callback named in the
// arguments' "_dscbstub".
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String CALLBACK_KEY = "_dscbstub";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> interfaces = new CopyOnWriteArrayList<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** The file chooser callbacks a chrome client of this view answers (older systems call openFileChooser). */
    public interface FileChooser {
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Sets the main object whose methods the page may call. */
    public void setJavascriptInterface(Object object) {
        if (object == null) return;
        if (interfaces.isEmpty()) interfaces.add(object);
        else interfaces.set(0, object);
    }

    /** Adds another object whose methods the page may call (looked up after the main one). */
    public void addJavascriptInterface(Object object) {
        if (object == null) return;
        if (interfaces.isEmpty()) interfaces.add(null);
        interfaces.add(object);
    }

    /** Whether the page may call a bridge method of this name. */
    public boolean checkMethod(String methodName) {
        return findMethod(methodName) != null;
    }

    /** Runs a script in the page, on the main thread. */
    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> super.evaluateJavascript(script, null));
        }
    }

    private Object[] findMethod(String name) {
        if (name == null) return null;
        for (Object target : interfaces) {
            if (target == null) continue;
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                Class<?>[] types = m.getParameterTypes();
                boolean async = types.length == 2 && types[0] == JSONObject.class && types[1] == CompletionHandler.class;
                boolean sync = types.length == 1 && types[0] == JSONObject.class;
                if (async || sync) return new Object[]{target, m};
            }
        }
        return null;
    }

    private void callBack(String callbackName, Object value, boolean last) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            return;
        }
        String script = "try{" + callbackName + "(" + payload + ".data);"
                + (last ? "delete window." + callbackName + ";" : "") + "}catch(e){}";
        evaluateJavascript(script);
    }

    /** The object the page reaches as window._dsbridge. */
    public final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argsJson) {
            Object[] found = findMethod(methodName);
            if (found == null) return "";
            JSONObject args;
            try {
                args = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
            } catch (JSONException e) {
                args = new JSONObject();
            }
            String callbackName = args.optString(CALLBACK_KEY, null);
            args.remove(CALLBACK_KEY);
            Method method = (Method) found[1];
            try {
                if (method.getParameterTypes().length == 1) {
                    Object result = method.invoke(found[0], args);
                    return result == null ? "" : result.toString();
                }
                method.invoke(found[0], args, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object value) {
                        if (callbackName != null) callBack(callbackName, value, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        if (callbackName != null) callBack(callbackName, value, false);
                    }
                });
            } catch (IllegalAccessException | InvocationTargetException e) {
                return "";
            }
            return "";
        }
    }
}
