// Stand-in for the DSBridge library (wendu.dsbridge), which no registry serves here: a WebView whose pages call
// Java objects through the "_dsbridge" JavaScript interface. A call names "namespace.method" (or "method") and a JSON
// argument {"data": ..., "_dscbstub": callbackName}; the Java method takes (JSONObject) or (JSONObject,
// CompletionHandler) and its result goes back as {"code":0,"data":...} or to the page callback.
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    /**
     * 文件选择回调（网页 input type=file）
     */
    public interface FileChooser {
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams);

        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /**
     * 默认命名空间的桥接对象
     */
    public void setJavascriptInterface(Object object) {
        addJavascriptInterface(object, "");
    }

    public void addJavascriptInterface(Object object) {
        addJavascriptInterface(object, "");
    }

    @Override
    public void addJavascriptInterface(Object object, String namespace) {
        if (object == null) {
            return;
        }
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    /**
     * 是否有可供网页调用的方法
     */
    public boolean checkMethod(String methodName) {
        return findMethod(methodName) != null;
    }

    private Object[] findMethod(String methodName) {
        if (methodName == null) {
            return null;
        }
        String namespace = "";
        String name = methodName;
        int dot = methodName.lastIndexOf('.');
        if (dot > 0) {
            namespace = methodName.substring(0, dot);
            name = methodName.substring(dot + 1);
        }
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            return null;
        }
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if ((types.length == 1 && types[0] == JSONObject.class)
                    || (types.length == 2 && types[0] == JSONObject.class && types[1] == CompletionHandler.class)) {
                return new Object[]{target, m};
            }
        }
        return null;
    }

    /**
     * 网页通过 _dsbridge.call(method, args) 调 Java
     */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            Object[] found = findMethod(methodName);
            if (found == null) {
                ret.put("code", -1);
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            JSONObject arg = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
            final String callback = args.optString("_dscbstub", null);
            Method method = (Method) found[1];
            method.setAccessible(true);
            Object result;
            if (method.getParameterTypes().length == 2) {
                result = method.invoke(found[0], arg, new PageCompletionHandler(callback));
            } else {
                result = method.invoke(found[0], arg);
            }
            ret.put("code", 0);
            ret.put("data", result);
        } catch (Exception e) {
            try {
                ret.put("code", -1);
                ret.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (Exception ignored) {
            }
        }
        return ret.toString();
    }

    /**
     * 在页面里执行脚本（主线程）
     */
    public void evaluateJavascript(final String script) {
        post(() -> evaluateJavascript(script, null));
    }

    private void sendToPage(final String callback, Object value, boolean complete) {
        if (callback == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 0);
            ret.put("data", value);
        } catch (Exception ignored) {
        }
        final String script = callback + "(" + ret + ");" + (complete ? "delete window." + callback + ";" : "");
        post(() -> evaluateJavascript(script, null));
    }

    private final class PageCompletionHandler implements CompletionHandler<Object> {
        private final String callback;

        PageCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            sendToPage(callback, retValue, true);
        }

        @Override
        public void complete() {
            sendToPage(callback, null, true);
        }

        @Override
        public void setProgressData(Object value) {
            sendToPage(callback, value, false);
        }
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return DWebView.this.call(methodName, argStr);
        }
    }
}
